/*
 * Reports that the filter screen was shown. The map writes its properties first, then a filter
 * method and the context are added, and the object goes to d_2.m0 under a fixed event name with
 * the tracker's client. A JSONException while building the object is caught and logged.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import map.events.FilterInfo
import map.events.MapName
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import json.putString

class FilterScreenShownEvent(
    val map: MapName,
    val filter: FilterInfo?,
    val context: String,
    val tracker: ScopedEventTracker,
) {
    fun send() {
        try {
            val props = JSONObject().apply {
                map.putProps(this)
                // Only whether filter is null matters here: a null filter passes null to
                // putString, and any FilterInfo gives "map_button". Its contents are never read.
                putString(
                    "filter_method",
                    if (filter == null) {
                        null
                    } else {
                        "map_button"
                    },
                )
                put("context", context)
            }
            d_2.m0(tracker.client, "app_filter_screen_show", props)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(e.message.orEmpty(), additionalInfo))
            } else {
                AppLog.e(e)
            }
        }
    }
}
