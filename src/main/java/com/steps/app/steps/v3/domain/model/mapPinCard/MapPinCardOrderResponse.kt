/*
 * Gson-mapped entry naming one card by its type and id, listed in MapPinCardsOrderResponse.items.
 */
package com.steps.app.steps.v3.domain.model.mapPinCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MapPinCardOrderResponse(
    @SerializedName("type")
    @Expose()
    val type: String,
    @SerializedName("id")
    @Expose()
    val id: String
)
