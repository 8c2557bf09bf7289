/*
 * Gson-mapped page of MapPinCardOrderResponse entries plus a nullable cursor string read from the
 * cursor field.
 */
package com.steps.app.steps.v3.domain.model.mapPinCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MapPinCardsOrderResponse(
    @SerializedName("items")
    @Expose()
    val items: List<MapPinCardOrderResponse>,

    @SerializedName("cursor")
    @Expose()
    val cursor: String?
)
