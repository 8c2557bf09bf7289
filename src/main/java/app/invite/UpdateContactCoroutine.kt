/*
 * Saves the contact through the repository on its IO dispatcher and returns that call's result.
 */
package app.invite

import com.steps.app.steps.v3.domain.model.InviteFriendContact
import kotlinx.coroutines.withContext

suspend fun ChoosePhoneNumberViewModel.updateContact(contact: InviteFriendContact) = withContext(contactsRepository.ioDispatcher) {
    contactsRepository.saveInviteContact(contact)
}
