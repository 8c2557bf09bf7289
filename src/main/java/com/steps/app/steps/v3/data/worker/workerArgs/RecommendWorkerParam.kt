/*
 * Groups the current map and step IDs, slider data and a context string into one serializable
 * value.
 */
package com.steps.app.steps.v3.data.worker.workerArgs

import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import com.steps.app.steps.v3.ui.model.slider.RecommendationMap
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderData
import kotlinx.serialization.Serializable

/**
 * The user and category IDs default to null and both lists default to empty, so callers may omit
 * them.
 */
@Serializable
data class RecommendWorkerParam(
    val currentMapId: String,
    val stepId: String,
    val sliderData: RecommendationSliderData,
    val recommendationContext: String,
    val userId: String? = null,
    val categoryId: String? = null,
    val allCategories: List<RecommendationMap> = emptyList(),
    val attachments: List<AttachmentObject> = emptyList(),
)
