/*
 * Holds a description, points text and an Int icon for display.
 */
package com.steps.app.steps.v3.domain.model.map

data class PointDetails(
    val description: String,
    val icon: Int,
    val points: String,
)
