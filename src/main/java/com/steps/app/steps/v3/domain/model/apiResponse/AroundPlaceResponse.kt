/*
 * Gson model of a nearby place with coordinates, an optional viewport and result types that can be
 * flattened into a single string.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AroundPlaceResponse(
    @SerializedName("place_id")
    @Expose
    val placeId: String,
    val lon: Double,
    val lat: Double,
    val title: String?,
    val address: String?,
    @SerializedName("viewport")
    @Expose
    val viewport: PlaceViewPortResponse?,
    @SerializedName("google_result_types")
    @Expose
    val googleResultTypes: List<String>?
) {
    companion object {
        const val STEP = "STEP"
    }

    /**
     * Prefixes each result type with a space, so ["a","b"] yields " a b"; a null or empty list
     * yields an empty string.
     */
    fun formGoogleResultType(): String {
        var type = ""
        googleResultTypes?.forEach { resultType ->
            type += " $resultType"
        }
        return type
    }
}
