/*
 * Screen state: the invite list rows and whether the button is enabled.
 */
package app.invite

import invite.InviteListItem

data class State(
    val data: List<InviteListItem>,
    val isButtonEnabled: Boolean
)
