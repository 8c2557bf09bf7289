/*
 * Reports that the group map profile sheet opened. track() puts the map id and name into a fresh
 * JSONObject and passes it to d_2.m0 with the mapTracker's client and the event name, logging any
 * JSONException raised while building or sending the event.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import com.bumptech.glide.d_2
import json.putOptional as putValue
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class GroupMapProfileSheetTracker(
    private val mapId: String,
    private val mapName: String,
    private val mapTracker: BaseContextReceiver
) {
    fun track() {
        try {
            val props = JSONObject()
            props.putValue("map_id", mapId)
            props.putValue("map_name", mapName)
            d_2.m0(
                mapTracker.client,
                "app_groupMapProfileSheet_opened",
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
