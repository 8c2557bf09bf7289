package app.settings

/** What a row of the settings screen asks for; SettingsActionHandler carries each one out. */
sealed class SettingsAction

/** The back arrow: the settings screen closes. */
object BackClicked : SettingsAction()

/** Invite friends: the app's invite link is shared. */
object InviteFriendAction : SettingsAction()

/** Send feedback: an email to the team with the device's details. */
object EmailFeedbackAction : SettingsAction()

/** Remove account: the confirmation sheet opens. */
object RemoveAccountAction : SettingsAction()
