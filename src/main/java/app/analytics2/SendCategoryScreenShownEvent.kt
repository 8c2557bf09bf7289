/*
 * Records that the category screen was shown, from a FeatureFlagGate: the story version's name and
 * the invite flag go into one JSONObject, which is passed with the event name
 * app_ob_categoryScreen_show to d_2.m0.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient
import app.repository.ScreenVersion

suspend fun FeatureFlagGate.sendCategoryScreenShownEvent(
    storyVersion: ScreenVersion,
    isInvite: Boolean,
) {
    try {
        val event = JSONObject()
        event.put("welcome_screen_story_version", storyVersion.name)
        event.put("is_invite", isInvite)

        // The cast to AnalyticsClient is outside the catch's scope: a ClassCastException is not a
        // JSONException and reaches the caller.
        com.bumptech.glide.d_2.m0(client as AnalyticsClient, "app_ob_categoryScreen_show", event)
    } catch (e: JSONException) {

        if (("").isNotEmpty()) AppLog.e(AppError.ApiCallError(e.message ?: "", "")) else {
            AppLog.e(
                e
            )
        }
    }
}
