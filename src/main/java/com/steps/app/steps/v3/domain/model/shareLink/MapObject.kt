/*
 * Share data for a map: the map id, also passed to the parent as its id with type "map", plus
 * optional filters under the JSON name "filters".
 */
package com.steps.app.steps.v3.domain.model.shareLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MapObject(@SerializedName("map_id")
                     @Expose
                     val mapId: String,
                     @SerializedName("filters")
                     @Expose
                     val mapFilters: MapShareFilters?) : ShareDataObject(mapId, TYPE_MAP)
