/*
 * An action asking the dialog to open profile editing for the given user id.
 */
package app.userprofile.dialog

data class EditProfile(val userId: String) : UserProfileViewModel.Action()
