/*
 * Finds the first phoneNumberItems entry whose non-empty phone number equals the contact's,
 * otherwise -1.
 */
package app.invite

import com.steps.app.steps.v3.domain.model.InviteFriendContact

suspend fun ChoosePhoneNumberViewModel.findContactIndex(contact: InviteFriendContact): Int = phoneNumberItems
        .indexOfFirst { item ->
            item.phoneNumber.isNotEmpty() && contact.phoneNumber.isNotEmpty() && item.phoneNumber == contact.phoneNumber
        }
