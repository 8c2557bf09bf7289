/*
 * Sends app_menu_createMapClicked with the user's state through a MenuTracker's secondary client,
 * cast to AnalyticsClient.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.m0
import com.steps.app.steps.v3.domain.error.AppError
import json.putOptional
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class MenuCreateMapEvent(
    private val userState: String,
    private val tracker: MenuTracker,
) {
    /**
     * Runs on the calling thread, and user_state goes in through putOptional. A JSONException is
     * logged via AppLog with nothing sent, while other exceptions propagate.
     */
    fun send() {
        try {
            val params = JSONObject()
            params.putOptional("user_state", userState)
            (tracker.secondary as AnalyticsClient).m0("app_menu_createMapClicked", params)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(e.message ?: "", additionalInfo))
            } else {
                AppLog.e(e)
            }
        }
    }
}
