/*
 * Stores a step id with its latitude and longitude, and maps stepId onto the id field of
 * NearestStep.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.map.NearestStep

data class NearestStepRoom(
    val stepId: String = "",
    
    val lat: Double = 0.0,
    
    val lon: Double = 0.0
) {
    fun toModel(): NearestStep {
        return NearestStep(
            id = stepId,
            lat = lat,
            lon = lon
        )
    }
}
