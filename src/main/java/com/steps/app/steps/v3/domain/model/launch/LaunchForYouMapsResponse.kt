/*
 * Holds one page of map entries from the for_you_maps key and an optional cursor for requesting
 * the next page.
 */
package com.steps.app.steps.v3.domain.model.launch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.map.STMapResponse

class LaunchForYouMapsResponse(
    @SerializedName("for_you_maps")
    @Expose
    val forYouMaps: List<STMapResponse>,
    @SerializedName("cursor")
    @Expose
    val cursor: String? = null
)
