package com.steps.app.steps.v3.domain.model.workerArg

import com.steps.app.steps.v3.domain.model.slider.RecommendationSliderData

/**
 * Parameters for the recommendation worker.
 */
data class RecommendWorkerParam(
    val currentMapId: String,
    val stepId: String,
    val sliderData: RecommendationSliderData,
    val recommendationContext: String,
    val userId: String? = null,
    val categoryId: String? = null
)
