/*
 * The edit-profile screen renders this state. EditProfileViewModel fills it from the stored user
 * and from each edit.
 */
package app.onboarding

import android.net.Uri

data class EditProfileState(
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val bio: String,
    val image: String?,
    val userImageUri: Uri?,
    val bioCount: Int,
    val bioMaxCount: Int,
    val isDoneEnabled: Boolean,
    val doneButtonTextColor: Int,
    val shouldShowShimmer: Boolean
)
