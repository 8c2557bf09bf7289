/*
 * Merges each contact that the repository's flow emits for this phone number into a copy of the
 * current items, until the flow ends.
 */
package app.invite

import com.steps.app.steps.v3.domain.model.InviteFriendContact

suspend fun ChoosePhoneNumberViewModel.observeContact(contact: InviteFriendContact) {

    contactsRepository.getContactFlow(contact.phoneNumber)
        .collect { newContact ->
            updateList(items.toMutableList(), newContact)
        }
}
