/*
 * Sends a follow-clicked tracking event for a contact on the events dispatcher. The event carries
 * the contact's user id, its name and its 1-based position in the view model's phone number items,
 * which fills the storiesCount argument.
 */
package app.invite

import app.analytics2.TrackFollowClicked
import app.invite.ChoosePhoneNumberViewModel as InviteFriendsByContactsViewModel
import com.steps.app.steps.v3.domain.model.InviteFriendContact
import kotlinx.coroutines.withContext

class SelectContactSuspend(
    private val viewModel: InviteFriendsByContactsViewModel,
    private val contact: InviteFriendContact
) {
    suspend fun invoke() {
        val viewModel = viewModel

        // 1-based position of the contact in the list, 0 when it is not found
        val index =
            viewModel.phoneNumberItems.indexOfFirst {
                // Entries with a null user id never match, so a contact without one gets position
                // 0; a match at index 2 gives 3.
                it.userId != null && contact.userId != null && it.userId == contact.userId
            } + 1

        val mapId = viewModel.mapId

        val context = viewModel.events

        val userId = contact.userId.orEmpty()

        val fullName = contact.fullName

        val storiesCount = index

        withContext(context.dispatcher) {
            TrackFollowClicked(userId, fullName, storiesCount, mapId, context).track()
        }
    }
}
