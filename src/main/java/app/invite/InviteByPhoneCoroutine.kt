package app.invite

import kotlinx.coroutines.withContext

/**
 * Marks the contact with the given phone number as invited and saves it.
 */
suspend fun ChoosePhoneNumberViewModel.inviteByPhone(phone: String) {
    // The phone can match a contact's primary or any additional number. Only the first match is
    // used.
    val index = phoneNumberItems.indexOfFirst { contact ->
        contact.phoneNumber == phone || contact.additionalNumbers.contains(phone)
    }
    if (index > -1) {
        val contact = phoneNumberItems[index]
        // This changes the shared contact object in place before saving. If nothing matches,
        // nothing happens.
        contact.isInvited = true
        withContext(contactsRepository.ioDispatcher) {
            contactsRepository.saveInviteContact(contact)
        }
    }
}
