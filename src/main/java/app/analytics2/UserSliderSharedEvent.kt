/*
 * Reports that a user profile was shared from the slider, with the shared user's id, the source
 * screen, numFollowers, numFollowing and numRecs, passed with the FollowTracker's client to
 * d_2.m0.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class UserSliderSharedEvent(
    val userId: String,
    val sourceScreen: String,
    val numFollowers: Int,
    val numFollowing: Int,
    val numRecs: Int,
    val tracker: FollowTracker,
) {
    fun send() {
        try {
            val props = JSONObject().apply {
                // The id goes under "shared_userID", while the shown and edit-profile events use
                // "profile_userID" for the same argument.
                put("shared_userID", userId)
                put("source_screen", sourceScreen)
                put("num_followers", numFollowers)
                put("num_following", numFollowing)
                put("num_recs", numRecs)
            }
            d_2.m0(tracker.client, "app_userSlider_shared", props)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) AppLog.e(AppError.ApiCallError(e.message.orEmpty(), additionalInfo)) else AppLog.e(e)
        }
    }
}
