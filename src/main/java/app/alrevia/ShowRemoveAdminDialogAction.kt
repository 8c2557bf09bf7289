/*
 * Action asking the screen to offer removing a user's admin role, with that user's name and
 * suffix.
 */
package app.alrevia

import com.steps.app.steps.R

data class ShowRemoveAdminDialogAction(
    val icon: Int = R.drawable.ic_delete_you_are_admin,
    val userName: String,
    val suffix: String
) : ActionState() {
    override fun toString(): String =
        "ShowRemoveAdminDialog(icon=$icon, userName=$userName, suffix=$suffix)"
}
