/*
 * Dialog state: the loaded profile, null until it arrives, and an avatar-uploaded flag.
 */
package app.userprofile.dialog

import com.steps.app.steps.v3.ui.model.user.UserProfile

data class State(
  val userProfile : UserProfile? = null,
  val uploadedAvatar : Boolean = false
)
