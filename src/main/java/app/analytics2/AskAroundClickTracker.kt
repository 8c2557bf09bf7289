/*
 * Reports a single ask-around click on a map profile: track() packs the map id, map name and user
 * name into a fresh JSONObject and passes it to d_2.m0, together with the mapTracker's client and
 * a fixed event name.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import com.bumptech.glide.d_2
import json.putOptional as putValue
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class AskAroundClickTracker(
    private val mapId: String,
    private val mapName: String,
    private val userName: String,
    private val mapTracker: BaseContextReceiver
) {
    fun track() {
        try {
            val props = JSONObject()
            props.putValue("map_id", mapId)
            props.putValue("map_name", mapName)
            props.putValue("user_name", userName)
            d_2.m0(
                mapTracker.client,
                "app_mapProfile_askAround_clicked",
                props
            )
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                val errorMessage = e.message
                AppLog.e(AppError.ApiCallError(errorMessage ?: "", additionalInfo))
            } else {
                // A JSONException is logged here instead of rethrown, so track() returns normally;
                // exceptions of other types are not caught.
                AppLog.e(e)
            }
        }
    }
}
