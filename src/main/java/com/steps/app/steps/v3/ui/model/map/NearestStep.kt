/*
 * Parcelable step location, identified by id, that converts to its Room entity.
 */
package com.steps.app.steps.v3.ui.model.map

import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.NearestStepRoom
import kotlinx.parcelize.Parcelize

@Parcelize
data class NearestStep(
    val id: String = "",
    val lat: Double = 0.0,
    val lon: Double = 0.0
): Parcelable {

    /**
     * Passes id, lat and lon positionally and unchanged.
     */
    fun toRoom() = NearestStepRoom(id, lat, lon)
}
