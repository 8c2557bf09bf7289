/*
 * Reports what happened to a pending step on a map screen. The ActivityHandleState result picks
 * one of three event names, which is sent with the map id, map name and step id through a
 * UserEventTracker's secondary client.
 */
package app.analytics2

import analytics.AnalyticsClient
import app.steps.parcelable.ActivityHandleState
import com.bumptech.glide.m0
import com.steps.app.steps.v3.domain.error.AppError
import json.putOptional
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class PendingStepEventSender(
    private val mapId: String,
    private val mapName: String,
    private val stepId: String,
    private val result: ActivityHandleState,
    private val tracker: UserEventTracker,
) {
    fun send() {
        try {
            val params = JSONObject()
            params.putOptional("map_id", mapId)
            params.putOptional("map_name", mapName)
            params.put("step_id", stepId)
            // The when has no else branch, so it must cover every ActivityHandleState case. For
            // example, IGNORED sends app_mapScreen_pendingStep_ignored, and a new case fails to
            // compile until it is given a name here.
            val eventName = when (result) {
                ActivityHandleState.ACCEPT -> "app_mapScreen_pendingStep_accepted"
                ActivityHandleState.REJECT -> "app_mapScreen_pendingStep_rejected"
                ActivityHandleState.IGNORED -> "app_mapScreen_pendingStep_ignored"
            }
            (tracker.secondary as AnalyticsClient).m0(eventName, params)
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
