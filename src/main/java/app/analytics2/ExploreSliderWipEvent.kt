/*
 * Sends app_exploreSlider_WIP_clicked with the area name through an ExploreMapTracker's secondary
 * client, cast to AnalyticsClient.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.m0
import com.steps.app.steps.v3.domain.error.AppError
import json.putOptional
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class ExploreSliderWipEvent(
    private val areaName: String,
    private val tracker: ExploreMapTracker,
) {
    /**
     * Runs synchronously on the caller's thread. A JSONException is logged with AppLog and no
     * event goes out, while other exceptions propagate.
     */
    fun send() {
        try {
            val params = JSONObject()
            params.putOptional("area_name", areaName)
            (tracker.secondary as AnalyticsClient).m0("app_exploreSlider_WIP_clicked", params)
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
