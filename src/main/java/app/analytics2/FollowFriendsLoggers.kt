package app.analytics2

import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope

/**
 * The invite-friends sheet's events, each sent once through the tracker's client when invoked
 * (the invite coroutines call them on the tracker's dispatcher).
 */
class FollowFriendsLaterLogger(private val tracker: MapEventTracker) {
    operator fun invoke(scope: CoroutineScope) = d_2.l0(tracker.client, "follow_friends_later")
}

class FollowFriendsFollowTappedLogger(private val tracker: MapEventTracker) {
    operator fun invoke(scope: CoroutineScope) = d_2.l0(tracker.client, "follow_friends_follow_tapped")
}

class FollowFriendsPermissionLogger(private val tracker: MapEventTracker) {
    operator fun invoke(scope: CoroutineScope) = d_2.l0(tracker.client, "follow_friends_permission")
}

class FollowFriendsSliderShowed(private val tracker: MapEventTracker) {
    operator fun invoke(scope: CoroutineScope) = d_2.l0(tracker.client, "follow_friends_slider_showed")
}

class FollowFriendsSliderPermissionDeclined(private val tracker: MapEventTracker) {
    operator fun invoke(scope: CoroutineScope) = d_2.l0(tracker.client, "follow_friends_slider_permission_declined")
}
