/*
 * Header data whose toModel passes icon, headerTitle and subtitle by position, each null by
 * default, to GfIdentifyHeader.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.step.GfIdentifyHeader

data class GfIdentifyHeaderRoom(
    val icon: String? = null,
    val headerTitle: String? = null,
    val subtitle: String? = null
) {
    fun toModel() = GfIdentifyHeader(icon, headerTitle, subtitle)
}
