/*
 * Decodes a nearest step whose id and coordinates are all required, so a payload missing one fails
 * decoding.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.NearestStepRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NearestStepResponse (
    @SerialName("_id")
    val id : String,
    val lat : Double,
    val lon : Double
){
    /**
     * The JSON _id key becomes stepId, and lat and lon copy across unchanged.
     */
    fun toRoom() : NearestStepRoom{
        return NearestStepRoom(
            stepId = id,
            lat = lat,
            lon = lon
        )
    }

}
