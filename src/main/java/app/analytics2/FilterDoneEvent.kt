/*
 * Collects the map's own properties plus the applied tags, user status and context into one
 * JSONObject, then passes it with a fixed event name and the tracker's client to d_2.m0.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import map.events.MapName
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import json.putString

class FilterDoneEvent(
    val map: MapName,
    val tags: List<Any>,
    val userStatus: String,
    val context: String,
    val tracker: ScopedEventTracker,
) {
    fun send() {
        try {
            val props = JSONObject().apply {
                // The map's properties are written first, so any later put with the same key would
                // replace the map's value.
                map.putProps(this)
                // An empty tag list is replaced by the string "no_tags_applied", so the key is
                // always present; a list such as [a, b] is put as it is.
                put("tags_applied", tags.ifEmpty { "no_tags_applied" })
                putString("user_status", userStatus)
                put("context", context)
            }
            d_2.m0(tracker.client, "app_filterScreen_done", props)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) AppLog.e(AppError.ApiCallError(e.message.orEmpty(), additionalInfo)) else AppLog.e(e)
        }
    }
}
