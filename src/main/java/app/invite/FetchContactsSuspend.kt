/*
 * Sends the allow-contacts-clicked analytics event on the events dispatcher. It passes the view
 * model's map id, or an empty id when mapId is null.
 */
package app.invite

import app.analytics2.AllowContactsClickedEvent
import app.invite.ChoosePhoneNumberViewModel as InviteFriendsByContactsViewModel
import kotlinx.coroutines.withContext

class FetchContactsSuspend (private val viewModel: InviteFriendsByContactsViewModel) {
    suspend fun invoke() {
        val context = viewModel.events
        val id = viewModel.mapId
        withContext(context.dispatcher) {
            AllowContactsClickedEvent(id.orEmpty(), context).send()
        }
    }
}
