/*
 * Puts the contact in place of its entry, matched by phone number, in the given list and in
 * phoneNumberItems, and publishes the changed list.
 */
package app.invite

import com.steps.app.steps.v3.domain.model.InviteFriendContact
import kotlinx.coroutines.withContext

suspend fun ChoosePhoneNumberViewModel.updateList(list: MutableList<ListItem>, contact: InviteFriendContact) {
    val listIndex = withContext(defaultDispatcher) {
        list.findListIndex(contact)
    }
    val localIndex = withContext(defaultDispatcher) {
        findContactIndex(contact)
    }

    if (listIndex > -1) {
        // This is the caller's list itself, not a copy, so the caller sees the change.
        val newList = list
        newList[listIndex] = ContactItem(contact.copy())
        updateItems(newList)
    }
    if (localIndex > -1) { // Update local list
        phoneNumberItems = phoneNumberItems.toMutableList().also { it[localIndex] = contact }
    }
}
