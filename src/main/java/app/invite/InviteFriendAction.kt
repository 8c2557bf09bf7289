/*
 * Records an invite-click analytics event for one contact, tagged with the map id and the
 * contact's position in the view model's phone number list.
 */
package app.invite

import app.analytics2.trackInviteClicked
import app.invite.ChoosePhoneNumberViewModel as InviteFriendsViewModel
import com.steps.app.steps.v3.domain.model.InviteFriendContact
import kotlinx.coroutines.withContext

class InviteFriendAction(
    private val viewModel: InviteFriendsViewModel,
    private val contact: InviteFriendContact
) {
    suspend operator fun invoke() {
        val index = viewModel.phoneNumberItems.indexOfFirst { it.phoneNumber == contact.phoneNumber }
        // 1-based position; 0 when the contact is not in the list
        val position = index + 1

        val events = viewModel.events
        // Tracking runs on the events object's own dispatcher, so the caller's context is left as
        // it was.
        withContext(events.dispatcher) {
            events.trackInviteClicked(
                mapId = viewModel.mapId,
                position = position
            )
        }
    }

}
