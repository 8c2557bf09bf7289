/*
 * Reports the not-now event for the rating popup to tracker.secondary, carrying the host's popup
 * version and context as JSON properties. It then moves the host to the NotNowClicked state.
 */
package app.rating.ui

import com.steps.app.steps.v3.domain.error.AppError
import app.rate.RateUsViewModel as RatingPopupHost
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

suspend fun RatingPopupHost.trackNotNow() {
    try {
        val popupVersion = this.popupVersion
        val context = this.context
        JSONObject().apply {
            this.put("popup_version", popupVersion)
            this.put("context", context)
            tracker.secondary.track("app_appStoreRating_notNow_clicked", this)
        }
    } catch (e: JSONException) {
        val additionalInfo = ""
        if (additionalInfo.isNotEmpty()) {
            AppLog.instance.error(AppError.ApiCallError(e.message ?: "", additionalInfo))
        } else {
            AppLog.instance.error(e)
        }
    }
    // This sits outside the try, so the state changes even when building or reporting the event
    // throws JSONException.
    setState(NotNowClicked)
}
