/*
 * Domain result of a preview lookup; either the step id or place may be absent.
 */
package com.steps.app.steps.v3.domain.model.step

class StepPreview(
    val stepId: String? = null,
    val place: StepPreviewPlace? = null
)
