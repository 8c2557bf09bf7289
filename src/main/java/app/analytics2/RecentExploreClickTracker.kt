/*
 * Reports a click on a recent item in the home screen's explore tab. track() sends the result name
 * and a formatted result type in a JSONObject to d_2.m0, with the homeTracker's client and the
 * event name.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import com.bumptech.glide.d_2
import json.putOptional as putValue
import style.StyleUtils.formatValue as toResultType
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class RecentExploreClickTracker(
    private val resultName: String,
    private val resultType: String,
    private val homeTracker: BaseContextReceiver
) {
    fun track() {
        try {
            val props = JSONObject()
            props.putValue("result_name", resultName)
            // resultType goes through StyleUtils.formatValue first, so the value sent is its
            // formatted form and not the raw constructor string.
            props.putValue("result_type", toResultType(resultType))
            d_2.m0(
                homeTracker.client,
                "app_homeScreen_exploreTab_recent_clicked",
                props
            )
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                val errorMessage = e.message
                AppLog.e(AppError.ApiCallError(errorMessage ?: "", additionalInfo))
            } else {
                AppLog.e(e)
            }
        }
    }
}
