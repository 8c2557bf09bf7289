package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.m0
import json.putOptional
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

/**
 * Sent when a user is unfollowed, with the keys of [UserFollowedEvent]; the counts and flags are
 * left out when unknown.
 */
class UserUnfollowedEvent(
    private val unfollowedId: String,
    private val unfollowedName: String,
    private val source: String,
    private val followersCount: Int? = null,
    private val followingCount: Int? = null,
    private val recommendations: Int? = null,
    private val hasImage: Boolean? = null,
    private val hasDescription: Boolean? = null,
) {
    fun emit(client: AnalyticsClient? = AnalyticsClient.current) {
        try {
            val params = JSONObject()
            params.put("unfollowed_userID", unfollowedId)
            params.put("unfollowed_userName", unfollowedName)
            params.put("source_screen", source)
            params.putOptional("num_followers", followersCount)
            params.putOptional("num_following", followingCount)
            params.putOptional("num_recs", recommendations)
            params.putOptional("has_pfp", hasImage)
            params.putOptional("has_bio", hasDescription)
            client?.m0("app_user_unfollowed", params)
        } catch (e: JSONException) {
            AppLog.e(e)
        }
    }

    companion object {
        /** A contact unfollowed from the contacts screen, sent through [analytics]' client. */
        fun send(analytics: FollowTracker, targetCurrentModeId: String, targetUsername: String, sourceScreen: String) =
            UserUnfollowedEvent(targetCurrentModeId, targetUsername, sourceScreen).emit(analytics.client)
    }
}

/** The unfollow event under the name the contacts screen gives it. */
typealias UnfollowEvent = UserUnfollowedEvent
