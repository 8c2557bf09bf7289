/*
 * Wraps the identify element items and converts them to Room form item by item.
 */
package com.steps.app.steps.v3.ui.model.step

import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.GfIdentifyElementsRoom
import kotlinx.parcelize.Parcelize

@Parcelize
data class GfIdentifyElements(
    val items: List<GfIdentifyElementItem>? = null
) : Parcelable {
    /**
     * Null items become an empty list.
     */
    fun toRoom(): GfIdentifyElementsRoom {
        return GfIdentifyElementsRoom(
            items = items?.map { it.toRoom() } ?: emptyList()
        )
    }
}
