/*
 * Serializable element item; toRealm builds a GfIdentifyElementItem from state and text, and
 * converts each sub-element with its own toModel.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.step.GfIdentifyElementItem
import kotlinx.serialization.Serializable

@Serializable
data class GfIdentifyElementItemRoom(
    val state: String? = null,
    val text: String? = null,
    val subElements: List<SubElementRoom> = listOf()
){
    /**
     * Sub-element order is kept, and the empty default list gives an empty list.
     */
    fun toRealm(): GfIdentifyElementItem =
        GfIdentifyElementItem(state, text, subElements.map { it.toModel() })
}
