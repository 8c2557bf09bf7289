package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Adds only a dispatcher property to AnalyticsTracker2; the events that take this type send
 * through its client.
 */
class MenuTracker(context: Context, val dispatcher: CoroutineDispatcher) :
    AnalyticsTracker2(context, 0) {

    suspend fun inviteFriendClicked(userState: String?) =
        withContext(dispatcher) { InviteFriendClickedEvent(userState.orEmpty(), this@MenuTracker).send() }
}
