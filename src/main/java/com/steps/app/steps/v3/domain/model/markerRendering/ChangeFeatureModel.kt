/*
 * Immutable record keyed by a required id, carrying flags and a count; the last four fields
 * default to null when omitted.
 */
package com.steps.app.steps.v3.domain.model.markerRendering

data class ChangeFeatureModel(
    val id: String,
    val isSaved: Boolean,
    val isRecommended: Boolean,
    val context: Boolean,
    val recommendationCount: Int,
    val isHighlighted: Boolean? = null,
    val blurb: String? = null,
    val isRecommendedInContext: Boolean? = null,
    val recContext: String? = null
)
