package app.sheet2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

/**
 * Logs the analytics event for the native rating popup being shown.
 */
fun showRatingPopup(activity: BaseActivity, context: String, popupVersion: String) = with(activity) {
    // A JSONException while building params is logged and swallowed, and the event is not sent.
    try {
        val params = JSONObject()
        params.put("context", context)
        params.put("popup_version", popupVersion)
        // The cast throws ClassCastException if analyticsClient is another type, and this catch does not
        // handle it.
        d_2.m0(
            promptEvents.analyticsClient as AnalyticsClient,
            "app_appStoreRating_nativePopup_showed",
            params
        )
    } catch (error: JSONException) {
        val additionalInfo = ""
        if (additionalInfo.isNotEmpty()) {
            AppLog.e(
                AppError.ApiCallError(
                    error.message ?: "",
                    additionalInfo
                )
            )
        } else {
            AppLog.e(error)
        }
    }
}
