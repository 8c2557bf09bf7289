/*
 * Optional payload with a map id, tag ids and a source. Each field defaults to null, so callers
 * set only what their event needs.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

class Data(
    @SerializedName("map_id")
    val mapId: String? = null,
    @SerializedName("tag_ids")
    val tags: List<String>? = null,
    @SerializedName("source")
    val source: String? = null
) {
    /**
     * Known value for source.
     */
    companion object {
        const val SOURCE_FILTER_SCREEN = "filter_screen"
    }
}
