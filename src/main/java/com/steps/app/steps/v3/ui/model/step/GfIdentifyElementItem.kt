/*
 * Parcelable model for one identify element, its text, state and sub-elements, convertible to Room
 * form.
 */
package com.steps.app.steps.v3.ui.model.step

import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.GfIdentifyElementItemRoom
import kotlinx.parcelize.Parcelize

@Parcelize
data class GfIdentifyElementItem(
    val state: String? = null,
    val text: String? = null,
    val subElements: List<SubElement>? = null
) : Parcelable {
    /**
     * A null subElements list is stored as an empty list, so the Room object never gets null here.
     */
    fun toRoom(): GfIdentifyElementItemRoom {
        return GfIdentifyElementItemRoom(
            state = state,
            text = text,
            subElements = subElements?.map { it.toRoom() } ?: emptyList()
        )
    }
}
