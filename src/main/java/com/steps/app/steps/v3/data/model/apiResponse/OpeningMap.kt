/*
 * Holds a map id, read from the JSON key map_id, that Android can pass in a Parcel.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class OpeningMap(@SerialName("map_id") val mapId : String): Parcelable
