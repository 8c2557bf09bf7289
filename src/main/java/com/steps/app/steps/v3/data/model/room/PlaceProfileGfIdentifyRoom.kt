/*
 * Holds the optional elements, header and footer of a stored identify step and converts them into
 * the UI PlaceProfileGfIdentify.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.step.PlaceProfileGfIdentify

data class PlaceProfileGfIdentifyRoom(
    val elements: GfIdentifyElementsRoom? = null,
    val header: GfIdentifyHeaderRoom? = null,
    val footer: GfIdentifyFooterRoom? = null
) {
    /**
     * Any part that is null stays null in the result, since each conversion runs only on a
     * non-null part.
     */
    fun toModel(): PlaceProfileGfIdentify {
        return PlaceProfileGfIdentify(
            elements = elements?.toModel(),
            header = header?.toModel(),
            footer = footer?.toModel(),
        )
    }
}
