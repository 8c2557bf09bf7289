/*
 * Carries a map id, tag ids and a source label, serialized under snake_case JSON keys; every field
 * may be null.
 */
package com.steps.app.steps.v3.data.model.request

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
class Data (
    @SerialName("map_id")
    val mapId : String? = null,
    @SerialName("tag_ids")
    val tags : List<String>? = null,

    val source: String? = null,

    ){
    companion object {
        const val SOURCE_FILTER_SCREEN = "filter_screen"
    }
}
