/*
 * Matches the changed event: the same MapName payload alone fills the JSONObject, sent as
 * app_mapScreen_mapSettings_welcomeMessage_showed.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient

suspend fun DispatchingReceiver2.sendWelcomeMessageShownEvent(
    settingsPayload: MapName,
) {
    try {
        val event = JSONObject()
        // The catch covers putProps only for a JSONException: that error is logged and no event is
        // sent, while other exceptions reach the caller.
        settingsPayload.putProps(event)

        com.bumptech.glide.d_2.m0(
            client as AnalyticsClient,
            "app_mapScreen_mapSettings_welcomeMessage_showed",
            event
        )
    } catch (e: JSONException) {

        if (("").isNotEmpty()) AppLog.e(AppError.ApiCallError(e.message ?: "", "")) else {
            AppLog.e(
                e
            )
        }
    }
}
