/*
 * Carries one string id, read from the JSON "_id" key, and can be written to an Android Parcel.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName

@Parcelize
@kotlinx.serialization.Serializable
class PlaceImage(
    @SerialName("_id")
    val id: String,
) : Parcelable
