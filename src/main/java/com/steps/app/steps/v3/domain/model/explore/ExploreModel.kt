/*
 * Bundles ExploreMap entries with sheet metadata and a cursor; isWipArea defaults to false, every
 * other field to null.
 */
package com.steps.app.steps.v3.domain.model.explore

import java.util.ArrayList

data class ExploreModel(
    val sheetTitle: String? = null,
    val perlinNoiseSeed: Float? = null,
    val isWipArea: Boolean? = false,
    val maps: ArrayList<ExploreMap>? = null,
    val cursor: String? = null,
)
