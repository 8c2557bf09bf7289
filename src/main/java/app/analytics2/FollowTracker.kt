/*
 * Suspend entry points for the user slider and unfollow events. Each one switches to the tracker's
 * dispatcher with withContext, builds its event from the arguments and sends it before the call
 * returns.
 */
package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Adds only a dispatcher property to AnalyticsTracker2; the events that take this type send
 * through its client.
 */
class FollowTracker(context: Context, val dispatcher: CoroutineDispatcher) :
    AnalyticsTracker2(context, 0) {

    suspend fun trackSliderShown(
        userId: String, sourceScreen: String, followers: Int, following: Int, recommendation: Int,
        hasProfileImage: Boolean, hasDescription: Boolean,
    ) = withContext(dispatcher) {
        // this@FollowTracker passes the tracker itself, because a plain this inside withContext is
        // the coroutine scope.
        UserSliderShownEvent(userId, sourceScreen, followers, following, recommendation, hasProfileImage, hasDescription, this@FollowTracker).send()
    }

    suspend fun trackEditProfile(
        userId: String, sourceScreen: String, followers: Int, following: Int, recommendation: Int,
        hasProfileImage: Boolean, hasDescription: Boolean,
    ) = withContext(dispatcher) {
        UserSliderEditProfileEvent(userId, sourceScreen, followers, following, recommendation, hasProfileImage, hasDescription, this@FollowTracker).send()
    }

    suspend fun trackShared(userId: String, sourceScreen: String, followers: Int, following: Int, recommendation: Int) =
        withContext(dispatcher) { UserSliderSharedEvent(userId, sourceScreen, followers, following, recommendation, this@FollowTracker).send() }

    /**
     * Unlike the slider calls, this hands the client straight to emit, and the event's optional
     * counts and flags stay at their null defaults.
     */
    suspend fun trackUnfollowed(userId: String, displayName: String, sourceScreen: String) =
        withContext(dispatcher) { UserUnfollowedEvent(userId, displayName, sourceScreen).emit(client) }
}
