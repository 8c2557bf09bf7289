/*
 * Decodes one identify-element item from JSON and converts it, with its nested subelements, into
 * the Room model for storage.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.GfIdentifyElementItemRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GfIdentifyElementItemResponse(
    val state: String? = null,
    val text: String? = null,
    @SerialName("subelements") val subElements: List<SubElementResponse>? = null,
){
    /**
     * Each subelement is converted through its own toRoom, and a null subelements list becomes an
     * empty list, so the Room model receives a non-null list.
     */
    fun toRoom(): GfIdentifyElementItemRoom{
        return GfIdentifyElementItemRoom(
            state = state,
            text = text,
            subElements = subElements?.map { it.toRoom() } ?: emptyList()
        )
    }
}
