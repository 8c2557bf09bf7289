/*
 * Groups an explore sheet's title, noise seed, work-in-progress flag, map entries and cursor, each
 * of them optional.
 */
package com.steps.app.steps.v3.domain.model

data class ExploreModel(
    val sheetTitle :String? = null,
    val perlinNoiseSeed: Float? = null,
    val isWipArea :Boolean? = false,
    val maps: List<ExploreMapsData>? = null,
    val cursor:String? = null
)
