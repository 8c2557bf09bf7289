/*
 * Holds two nullable gate flags, each false by default, and toModel copies them unchanged into
 * GatesStatuses.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.map.GatesStatuses

data class GatesStatusesRoom(
    val allowEdit: Boolean? = false,
    val allowStepSuggestions: Boolean? = false
) {
    fun toModel() = GatesStatuses(allowEdit, allowStepSuggestions)
}
