/*
 * Location event whose putProps copies all nine fields into a JSON properties object under
 * snake_case keys.
 */
package map.events

import json.JsonUtils
import org.json.JSONException
import org.json.JSONObject

class LocationEvent(
    val inContext: Boolean,
    val locationId: String?,
    val locationName: String,
    val contextualPopularity: Int,
    val highlight: Boolean,
    val stepId: String?,
    val pinLat: Double,
    val pinLon: Double,
    val pinStatus: String
) {
    /**
     * Keys go in a fixed order that differs from the constructor order: step_id follows the pin
     * coordinates, and contextual_popularity comes after step_id.
     */
    @Throws(JSONException::class)
    fun putProps(props: JSONObject) {
        JsonUtils.put(props, "in_context", inContext)
        JsonUtils.put(props, "location_id", locationId)
        JsonUtils.put(props, "location_name", locationName)
        JsonUtils.put(props, "highlight", highlight)
        JsonUtils.put(props, "pin_lat", pinLat)
        JsonUtils.put(props, "pin_lon", pinLon)
        JsonUtils.put(props, "step_id", stepId)
        JsonUtils.put(props, "contextual_popularity", contextualPopularity)
        JsonUtils.put(props, "pin_status", pinStatus)
    }
}
