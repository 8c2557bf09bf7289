/*
 * Wraps element items, and toModel converts each one through toRealm, in order, into
 * GfIdentifyElements.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.step.GfIdentifyElements

data class GfIdentifyElementsRoom(
    val items: List<GfIdentifyElementItemRoom> = listOf()
) {
    fun toModel() = GfIdentifyElements(items.map { it.toRealm() })
}
