/*
 * Sends app_user_followed with the followed user's id, name and source screen, plus optional
 * profile counts and flags. It can be built with or without a FollowTracker: with one, the
 * tracker's secondary client is used, and otherwise AnalyticsClient.current. The companion send
 * covers callers that know no counts or flags.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.m0
import com.steps.app.steps.v3.domain.error.AppError
import json.putOptional
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class UserFollowedEvent(
    private val followedUserId: String,
    private val followedUserName: String,
    private val sourceScreen: String,
    private val numFollowers: Int?,
    private val numFollowing: Int?,
    private val numRecs: Int?,
    private val hasPfp: Boolean?,
    private val hasBio: Boolean?,
    private val tracker: FollowTracker?,
) {
    /** The profile slider's form, sent by [emit] through the app's analytics client. */
    constructor(
        followedId: String, followedName: String, source: String, followersCount: Int?, followingCount: Int?,
        recommendations: Int?, hasImage: Boolean?, hasDescription: Boolean?,
    ) : this(followedId, followedName, source, followersCount, followingCount, recommendations, hasImage, hasDescription, null)

    fun emit() = send()

    /**
     * Picks tracker?.secondary when that is non-null, else AnalyticsClient.current. If both are
     * null, the ?.m0 call is skipped and the event is dropped with no log. A JSONException is
     * logged via AppLog, and other exceptions reach the caller.
     */
    fun send() {
        try {
            val params = JSONObject()
            params.put("followed_userID", followedUserId)
            params.put("followed_userName", followedUserName)
            params.put("source_screen", sourceScreen)
            // The five nullable values go through putOptional, while the three ids and names above
            // use put.
            params.putOptional("num_followers", numFollowers)
            params.putOptional("num_following", numFollowing)
            params.putOptional("num_recs", numRecs)
            params.putOptional("has_pfp", hasPfp)
            params.putOptional("has_bio", hasBio)
            (tracker?.secondary ?: AnalyticsClient.current)?.m0("app_user_followed", params)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(e.message ?: "", additionalInfo))
            } else {
                AppLog.e(e)
            }
        }
    }

    companion object {
        /** A contact followed from the contacts screen: no counts or flags are known there. */
        fun send(analytics: FollowTracker, targetCurrentModeId: String, targetUsername: String, sourceScreen: String) =
            UserFollowedEvent(targetCurrentModeId, targetUsername, sourceScreen, null, null, null, null, null, analytics).send()
    }
}
