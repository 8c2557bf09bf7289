/*
 * Parcelable Gson model carrying a nullable count of further places; Parcelize generates the
 * parcel read and write code.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscoverCardResponse(
    @SerializedName(value = "more_places_count")
    @Expose
    val morePlacesCount: Int?
) : Parcelable
