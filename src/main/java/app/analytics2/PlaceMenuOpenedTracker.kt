/*
 * Reports that a place's menu was opened. track() collects the step name and id, the map id, the
 * menu type and the menu format into a JSONObject and passes it to d_2.m0 with the tracker's
 * client and the event name.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import com.bumptech.glide.d_2
import json.putOptional as putValue
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class PlaceMenuOpenedTracker(
    private val stepName: String,
    private val mapId: String,
    private val stepId: String,
    private val menuType: String,
    private val menuFormat: String,
    private val tracker: BaseContextReceiver
) {
    fun track() {
        try {
            val props = JSONObject()
            props.putValue("step_name", stepName)
            props.putValue("map_id", mapId)
            props.putValue("step_id", stepId)
            props.putValue("menu_type", menuType)
            props.putValue("menu_format", menuFormat)
            // The JSONObject is created fresh on each call and not kept, so repeated track() calls
            // send independent events.
            d_2.m0(
                tracker.client,
                "app_place_menu_opened",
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
