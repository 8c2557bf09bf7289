/*
 * Holds a discover card's count of further places, decodable from JSON and passable between
 * Android components as a Parcelable.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DiscoverCardResponse(
    @SerialName("more_places_count") val morePlacesCount: Int? = null
): Parcelable
