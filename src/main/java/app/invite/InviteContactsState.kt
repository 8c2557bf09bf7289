package app.invite

import invite.InviteListItem

/** The contact rows (loading placeholders until the contacts are read) and whether they are loaded. */
data class InviteContactsState(
    val phoneNumberItems: List<InviteListItem>,
    val isLoaded: Boolean
)
