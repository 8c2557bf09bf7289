/*
 * Holds the JSON payload's optional "map_id" value and copies it into the UI-layer
 * ActivityValidParams; a missing key leaves mapId null.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.activity.ActivityValidParams
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActivityValidParamsResponse(
    @SerialName("map_id")
    val mapId: String? = null
){
    fun toActivityValidParams(): ActivityValidParams {
        return ActivityValidParams(
            mapId = mapId
        )
    }
}
