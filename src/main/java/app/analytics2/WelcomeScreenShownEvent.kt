/*
 * Reports that the onboarding welcome screen was shown. Whether it came from an invite, the
 * session properties, the invite name and id, and the story version all go into one JSON payload
 * for d_2.m0 and the tracker's client.
 */
package app.analytics2

import analytics.AnalyticsClient
import app.repository.ScreenVersion
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import json.putString
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject

class WelcomeScreenShownEvent(
    private val isInvite: Boolean,
    private val sessionInfo: MapName,
    private val inviteName: String,
    private val inviteId: String,
    private val storyVersion: ScreenVersion,
    private val tracker: RemoteFlagsTracker,
) {

    fun send() {
        try {
            val extraData = JSONObject()
            // is_invite is stored as a JSON boolean, not a string.
            extraData.put("is_invite", isInvite)
            sessionInfo.putProps(extraData)
            extraData.putString("invite_name", inviteName)
            extraData.putString("invite_id", inviteId)
            // The enum constant's name is sent, so renaming a ScreenVersion constant changes the
            // reported value.
            extraData.put("welcome_screen_story_version", storyVersion.name)
            d_2.m0(tracker.client as AnalyticsClient, "app_ob_welcomeScreen_showed", extraData)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.logger.e(AppError.ApiCallError(e.message ?: "", ""))
            } else {
                AppLog.logger.e(e)
            }
        }
    }
}
