/*
 * Serializable stored form of a visit status filter; toModel copies its type string into the UI
 * VisitStatusFilter.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.map.VisitStatusFilter
import kotlinx.serialization.Serializable

@Serializable
data class VisitStatusFilterRoom(val type: String = "") {
    fun toModel(): VisitStatusFilter {
        return VisitStatusFilter(
            type = type
        )
    }

}
