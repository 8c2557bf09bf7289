/*
 * Holds an activity record decoded from JSON by kotlinx.serialization, with snake_case keys mapped
 * to properties through SerialName, and turns it into the UI-side MapUpdateModel. Each nested
 * response object is converted by its own mapping method during that step.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel
import com.steps.app.steps.v3.ui.model.post.TitleTextArray

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id, active, handled, outcome, mapId and type properties have no defaults, so decoding fails
 * when any of them is missing; every other property becomes null when its key is absent.
 */
@Serializable
data class ActivityResponse(
    @SerialName("_id")
    var id: String,
    var active: Boolean,
    var handled: Boolean,
    var outcome: String,
    @SerialName("map_id")
    var mapId: String,
    @SerialName("user_id")
    var userId: String? = null,
    var type: String,
    @SerialName("type_specific_info")
    var typeSpecificInfo: ActivityTypeSpecificInfoResponse? = null,
    @SerialName("created_at")
    var createdAt: Long? = null,
    @SerialName("user_preview")
    var userPreview: UserPreviewResponse? = null,
    @SerialName("full_post")
    var fullPost: PostResponse? = null,
    @SerialName("text_array")
    var textArray: List<TextTitleArrayResponse>? = null,
    @SerialName("is_last_post_on_step")
    var isLastPostOnStep : Boolean? = null,
    @SerialName("suggested_step_preview")
    var suggestedStepPreview: SuggestedStepPreviewResponse? = null,
    var location: ActivityLocationResponse? = null,
    var post: ReportedPostResponse? = null,
    @SerialName("thumbnail_image")
    val thumbnailImageResponse : ThumbnailImageResponse? = null,
    val step: ActivityStepReportResponse? = null
){
    fun toMapUpdateModel() : MapUpdateModel {
        var listOfTextArray = mutableListOf<TitleTextArray>()
        // A null textArray skips the loop and leaves an empty list, so the model never gets a null
        // list; items keep their response order.
        textArray?.let {
            for (arrayItemResponse in it){
                listOfTextArray.add(arrayItemResponse.toTextArray())
            }
        }
        // Missing userId and createdAt are replaced with an empty string and 0L, while absent
        // nested objects stay null through the safe calls.
        return MapUpdateModel(
            id = id,
            active = active,
            handled = handled,
            outcome = outcome,
            mapId = mapId,
            userId = userId ?: "",
            type = type,
            typeSpecificInfo = typeSpecificInfo?.toObject(),
            createdAt = createdAt ?: 0L,
            userPreview = userPreview?.toUserPreview(),
            fullPost = fullPost?.toModel(),
            textArray = listOfTextArray,
            isLastPostOnStep = isLastPostOnStep,
            suggestedStepPreview = suggestedStepPreview?.toObject(),
            location = location?.toActivityLocation(),
            post = post?.toObject(),
            thumbnailImageRealm = thumbnailImageResponse?.toObject(),
            step = step?.toActivityStepReport()
        )
    }
}
