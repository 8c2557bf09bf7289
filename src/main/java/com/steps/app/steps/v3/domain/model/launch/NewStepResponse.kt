/*
 * Parses one newly added step from JSON and converts it into the StepRealm storage model through
 * toStepRealm.
 */
package com.steps.app.steps.v3.domain.model.launch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.step.CreatorPreviewStepResponse
import com.steps.app.steps.v3.domain.model.step.StepRealm

/**
 * Only stepId is non-null; every other field may be missing from the payload.
 */
class NewStepResponse(
    @SerializedName("step_id")
    @Expose
    val stepId: String,
    @SerializedName("step_title")
    @Expose
    val stepTitle: String?,
    @SerializedName("step_image")
    @Expose
    val stepImage: String?,
    @SerializedName("address")
    @Expose
    val address: String?,
    @SerializedName("creator_preview")
    @Expose
    val creatorPreview: CreatorPreviewStepResponse?,
    @SerializedName("user_visit_status")
    @Expose
    val userVisitStatus: String? = null,
    @SerializedName("location_id")
    @Expose
    val locationId: String? = null
) {
    /**
     * Maps fields by named arguments, so stepId becomes id and the visit status string passes
     * through unchanged. creatorPreview is converted with toRealm only when present, and the
     * result is null otherwise.
     */
    fun toStepRealm(): StepRealm {
        return StepRealm(
            id = stepId,
            title = stepTitle,
            stepImage = stepImage,
            address = address,
            creatorPreviewRealm = creatorPreview?.toRealm(),
            userVisitStatusRealm = userVisitStatus,
            locationId = locationId,
        )
    }
}
