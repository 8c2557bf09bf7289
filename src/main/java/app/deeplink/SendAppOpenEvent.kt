/*
 * Builds a one-field JSON object with is_first_session and hands it, with the app_open name and
 * the Mixpanel client of onboardingEvents, to d_2.m0. Only a JSONException is caught and logged,
 * so other exceptions reach the caller.
 */
package app.deeplink

import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

// Sends the app_open analytics event
internal suspend fun DeepLinkViewModel.sendAppOpenEvent(isFirstSession: Boolean) {
    val analyticsTracker = onboardingEvents
    try {
        val location = JSONObject()
        location.put("is_first_session", isFirstSession)
        com.bumptech.glide.d_2.m0(analyticsTracker.mixpanelClient, "app_open", location)
    } catch (e: JSONException) {
        if ("".length > 0) {
            AppLog.e(AppError.ApiCallError(e.message ?: "", ""))
        } else {
            AppLog.e(e)
        }
    }
}
