/*
 * One step-list place, decoded from JSON and handed between Android components as a Parcelable.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when images or place_id is missing, since only those two fields lack defaults.
 */
@Parcelize
@Serializable
data class StepListPlace(
    val lat: Double? = null,
    val lon: Double? = null,
    val images: List<PlaceImage>,
    val address: String? = null,
    @SerialName("place_id") val placeId: String,
    var title: String? = null
) : Parcelable
