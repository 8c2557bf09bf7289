package app.userprofile.dialog

/**
 * First action of the profile dialog: whether it is shown over a background, from the arguments.
 */
data class LogoutMenuItem(val withBackground: Boolean) : UserProfileViewModel.Action()
