package app.invite

import com.steps.app.steps.v3.domain.model.InviteFriendContact
import invite.InviteListItem

/**
 * Wraps one contact as a row of the invite list.
 */
data class ContactItem(val item: InviteFriendContact) : InviteListItem()
