/*
 * Sends an UnfollowEvent for the contact on the analytics dispatcher, with the contacts screen as
 * source and an empty id when userId is null.
 */
package app.invite

import app.analytics2.UnfollowEvent
import com.steps.app.steps.v3.domain.model.InviteFriendContact
import kotlinx.coroutines.withContext

suspend fun ChoosePhoneNumberViewModel.sendInviteSms(contact: InviteFriendContact) = withContext(userProfileEvents.dispatcher) {
    UnfollowEvent.send(
            analytics = userProfileEvents,
            targetCurrentModeId = contact.userId ?: "",
            targetUsername = contact.fullName,
            sourceScreen = "contactsScreen",
    )
}
