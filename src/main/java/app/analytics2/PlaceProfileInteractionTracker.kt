/*
 * Reports an interaction on a place profile. track() starts a JSONObject with the step id and name
 * and lets the supplied MapName add its own entries through putProps. It then appends the tapped
 * item and sends the result to d_2.m0 with the placeTracker's client and the event name.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import com.bumptech.glide.d_2
import json.putOptional as putValue
import map.events.MapName
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class PlaceProfileInteractionTracker(
    private val stepId: String,
    private val stepName: String,
    private val propertyAppender: MapName,
    private val tappedItem: String,
    private val placeTracker: BaseContextReceiver
) {
    fun track() {
        try {
            val props = JSONObject()
            props.putValue("step_id", stepId)
            props.putValue("step_name", stepName)
            // A JSONException thrown inside putProps is also caught below, and in that case the
            // event is not sent.
            propertyAppender.putProps(props)
            props.putValue("tapped_item", tappedItem)
            props.putValue("image_pos", tappedItem)
            d_2.m0(
                placeTracker.client,
                "app_placeProfile_interaction",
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
