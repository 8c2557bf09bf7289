/*
 * Reports that a push notification was opened, merging caller-supplied extra properties with
 * location, ids, text, variant and recipient fields into one object sent as app_push_open via
 * d_2.m0. Extra properties go in first and the fixed fields after, so the fixed fields decide any
 * shared key.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import json.JsonUtils

class PushOpenEvent(
    val extraProperties: Map<String, Any?>,
    val userLat: String,
    val userLong: String,
    val mapId: String,
    val stepId: String?,
    val postId: String?,
    val triggerId: String?,
    val title: String,
    val body: String,
    val variantId: String,
    val recipientType: String,
    val notificationTracker: AnalyticsDispatcher
) {
    suspend fun send() {
        try {

            val properties = JSONObject()

            // Keys are copied into a list and walked by index; with an empty map the loop body
            // never runs.
            val keys = ArrayList(extraProperties.keys)
            val size = keys.size

            for (i in 0 until size) {

                // JSONObject.put with a null value removes the key instead of storing null, and a
                // NaN or infinite number throws JSONException, which drops the whole event.
                properties.put(keys[i], extraProperties.get(keys[i]))
            }
            // Written after the extras, so an extra named user_lat or any later fixed key, e.g.
            // title, is replaced by the constructor value.
            properties.put("user_lat", userLat)
            properties.put("user_long", userLong)
            JsonUtils.putString(properties, "map_id", mapId)
            JsonUtils.putString(properties, "step_id", stepId)
            JsonUtils.putString(properties, "post_id", postId)
            JsonUtils.putString(properties, "trigger_id", triggerId)
            // Receives the same triggerId as trigger_id, so both keys always carry one value.
            JsonUtils.putString(properties, "template_name", triggerId)
            JsonUtils.putString(properties, "title", title)
            JsonUtils.putString(properties, "body", body)
            JsonUtils.putString(properties, "variant_id", variantId)
            JsonUtils.putString(properties, "recipent_type", recipientType)
            // A literal, so every push-open event reports Android as platform.
            JsonUtils.putString(properties, "platform", "Android")
            d_2.m0(notificationTracker.secondary, "app_push_open", properties)
        } catch (e: JSONException) {
            if ("".isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(e.message ?: "", ""))
            } else {
                AppLog.e(e)
            }
        }
    }
}
