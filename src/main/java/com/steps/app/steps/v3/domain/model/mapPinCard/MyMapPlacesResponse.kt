/*
 * Gson-mapped page of MapPinCardResponse items with a cursor; both may be null, and items defaults
 * to an empty list.
 */
package com.steps.app.steps.v3.domain.model.mapPinCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyMapPlacesResponse(
    @SerializedName("cursor")
    @Expose()
    val cursor: String?,
    @SerializedName("items")
    @Expose()
    val items: List<MapPinCardResponse>? = emptyList()
)
