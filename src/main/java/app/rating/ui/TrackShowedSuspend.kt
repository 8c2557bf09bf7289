/*
 * Reports the popup-shown event to tracker.secondary, with the given popup version and context as
 * JSON properties. Unlike the other rating helpers, it sets no state.
 */
package app.rating.ui

import com.steps.app.steps.v3.domain.error.AppError
import app.rate.RateUsViewModel as RatingPopupHost
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

suspend fun RatingPopupHost.trackShowed(popupVersion: String ,context: String) {
        try {
            JSONObject().apply {
                this.put("popup_version", popupVersion)
                this.put("context", context)
                tracker.secondary.track("app_appStoreRating_rateUsPopup_showed", this)
            }
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.instance.error(AppError.ApiCallError(e.message ?: "", additionalInfo))
            } else {
                AppLog.instance.error(e)
            }
        }
}
