/*
 * Level texts ready for display, with the icon held as an Int.
 */
package com.steps.app.steps.v3.domain.model.map

data class LevelDetails(
        val levelText: String,
        val icon: Int,
        val levelName: String,
        val levelPointsText: String
)
