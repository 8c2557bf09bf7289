/*
 * Action asking the screen to offer making a user an admin, with that user's name and suffix.
 */
package app.alrevia

import com.steps.app.steps.R

data class ShowMakeAdminDialogAction(
    val icon: Int = R.drawable.ic_become_an_admin,
    val userName: String,
    val suffix: String
) : ActionState() {
    override fun toString(): String =
        "ShowMakeAdminDialog(icon=$icon, userName=$userName, suffix=$suffix)"
}
