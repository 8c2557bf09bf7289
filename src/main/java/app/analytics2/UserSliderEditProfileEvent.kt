/*
 * Reports an edit-profile click in the user slider with the profile's id, the source screen, three
 * counts and two flags, and passes them with the FollowTracker's client to d_2.m0.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class UserSliderEditProfileEvent(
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
            // The counts go in as JSON numbers and the flags as JSON booleans. A profile with 0
            // followers and no bio sends num_followers 0 and has_bio false rather than leaving
            // them out.
            val props = JSONObject().apply {
                put("profile_userID", userId)
                put("source_screen", sourceScreen)
                put("num_followers", numFollowers)
                put("num_following", numFollowing)
                put("num_recs", numRecs)
                put("has_pfp", hasPfp)
                put("has_bio", hasBio)
            }
            d_2.m0(tracker.client, "app_userSlider_editProfileClicked", props)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) AppLog.e(AppError.ApiCallError(e.message.orEmpty(), additionalInfo)) else AppLog.e(e)
        }
    }
}
