/*
 * Finds the first ContactItem whose non-empty phone number equals the contact's; non-contact rows
 * never match, and no match gives -1.
 */
package app.invite

import com.steps.app.steps.v3.domain.model.InviteFriendContact

suspend fun List<ListItem>.findListIndex(contact: InviteFriendContact): Int = indexOfFirst { item ->
    item is ContactItem &&
        item.contact.phoneNumber.isNotEmpty() &&
        contact.phoneNumber.isNotEmpty() &&
        item.contact.phoneNumber == contact.phoneNumber
}
