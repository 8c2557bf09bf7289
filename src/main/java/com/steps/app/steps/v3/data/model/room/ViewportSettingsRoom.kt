/*
 * Holds map viewport settings and converts them, with the optional nearest step, into the UI
 * ViewportSettings model.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.map.ViewportSettings

data class ViewportSettingsRoom (val nearestStep: NearestStepRoom? = null,
                                 val nearestStepDistanceKm: Double = 0.0,
                                 val zoom: Double = 14.0) {
    fun toModel(): ViewportSettings = with(this) {
        // A missing nearest step stays null.
        ViewportSettings(nearestStep?.toModel(), nearestStepDistanceKm, zoom)
    }
}
