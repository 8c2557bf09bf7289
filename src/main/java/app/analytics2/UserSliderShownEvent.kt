/*
 * Sends the slider-shown event with the same seven property keys as the edit-profile event,
 * differing only in the event name. A suspend extension on FollowTracker builds the event and
 * calls send inside withContext on the tracker's dispatcher, so the switch happens there rather
 * than in each caller.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import kotlinx.coroutines.withContext
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class UserSliderShownEvent(
    val userId: String,
    val sourceScreen: String,
    val numFollowers: Int,
    val numFollowing: Int,
    val numRecs: Int,
    val hasPfp: Boolean,
    val hasBio: Boolean,
    val tracker: FollowTracker,
) {
    fun send() {
        try {
            val props = JSONObject().apply {
                put("profile_userID", userId)
                put("source_screen", sourceScreen)
                put("num_followers", numFollowers)
                put("num_following", numFollowing)
                put("num_recs", numRecs)
                put("has_pfp", hasPfp)
                put("has_bio", hasBio)
            }
            d_2.m0(tracker.client, "app_userSlider_showed", props)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) AppLog.e(AppError.ApiCallError(e.message.orEmpty(), additionalInfo)) else AppLog.e(e)
        }
    }
}

/** Reports the user slider shown, on the tracker's dispatcher. */
suspend fun FollowTracker.trackSliderShown(
    userId: String,
    sourceScreen: String,
    followers: Int,
    following: Int,
    recommendation: Int,
    hasProfileImage: Boolean,
    hasDescription: Boolean,
) = withContext(dispatcher) {
    // Arguments are positional: recommendation fills numRecs, hasProfileImage fills hasPfp and
    // hasDescription fills hasBio, and the receiver becomes the event's tracker. Reordering
    // parameters here would swap values without a compile error where the types match.
    UserSliderShownEvent(userId, sourceScreen, followers, following, recommendation, hasProfileImage, hasDescription, this@trackSliderShown).send()
}
