/*
 * Pairs an optional step id with an optional place preview; both default to null.
 */
package com.steps.app.steps.v3.data.model.step

class StepPreview(
    val stepId: String? = null,
    val place: StepPreviewPlace? = null
)
