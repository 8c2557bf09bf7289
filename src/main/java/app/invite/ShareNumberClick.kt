package app.invite

/**
 * The fragment invites this phone directly through shareToPhone.
 */
data class ShareNumberClick(val phone: String) : InviteFriendsByContactsViewModel.Action()
