package app.invite

import com.steps.app.steps.v3.domain.model.InviteFriendContact
import invite.InviteListItem

/**
 * Wraps one contact as a row of the invite list.
 */
data class ContactItem(val item: InviteFriendContact) : InviteListItem() {
    val contact: InviteFriendContact get() = item
}

/** A row of the invite list, under the name the list helpers give it. */
typealias ListItem = InviteListItem
