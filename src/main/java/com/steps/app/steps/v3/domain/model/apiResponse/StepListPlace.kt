/*
 * Parcelable, Gson-mapped place shown in a step list, with optional coordinates, address and
 * title, a required place id and its images.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StepListPlace(
    @field:SerializedName("lat")
    @field:Expose
    val lat: Double?,
    @field:SerializedName("lon")
    @field:Expose
    val lon: Double?,
    @field:SerializedName("images")
    @field:Expose
    val images: List<PlaceImage>,
    @field:SerializedName("address")
    @field:Expose
    val address: String?,
    @field:SerializedName("place_id")
    @field:Expose
    val placeId: String,
    @field:SerializedName("title")
    @field:Expose
    var title: String?
) : Parcelable
