/*
 * Gson response pairing an optional step and an optional place; its mapper produces a StepPreview.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StepPreviewResponse(
    @Expose
    @SerializedName("step")
    private val step: StepPreviewStepResponse? = null,

    @Expose
    @SerializedName("place")
    private val place: StepPreviewPlaceResponse? = null
) {
    /**
     * A missing step or place becomes a null field in the StepPreview instead of failing; only a
     * present place is converted.
     */
    fun toStepPreview() = StepPreview(
        stepId = step?.stepId,
        place = place?.toStepPreviewPlace()
    )
}
