/*
 * Serializable stored form of nullable text and state, each defaulting to null when missing;
 * toModel copies both unchanged into SubElement.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.step.SubElement
import kotlinx.serialization.Serializable

@Serializable
data class SubElementRoom(
    val text: String? = null,
    val state: String? = null,
) {
    fun toModel(): SubElement {
        return SubElement(
            text = text,
            state = state
        )
    }
}
