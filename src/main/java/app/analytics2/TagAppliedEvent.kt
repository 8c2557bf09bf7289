/*
 * Reports a tag being applied: the MapName properties are written into a fresh object, then tag
 * name, position and context are added, and the result goes to d_2.m0 as app_tags_tagApplied with
 * the scoped tracker's secondary.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import map.events.MapName
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class TagAppliedEvent(
    val tagProperties: MapName,
    val tagName: String,
    val tagPosition: String,
    val tagContext: String,
    val tagTracker: ScopedEventTracker
) {
    suspend fun send() {
        try {

            val jsonObject = JSONObject()
            // Runs before the tag puts, so if putProps writes tag_name, tag_position or context,
            // the values below replace them.
            tagProperties.putProps(jsonObject)
            jsonObject.put("tag_name", tagName)
            jsonObject.put("tag_position", tagPosition)
            jsonObject.put("context", tagContext)

            d_2.m0(tagTracker.secondary, "app_tags_tagApplied", jsonObject)
        } catch (e: JSONException) {
            if ("".isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(e.message ?: "", ""))
            } else {
                AppLog.e(e)
            }
        }
    }
}
