/*
 * Holds the type-specific part of an activity as decoded from JSON by kotlinx.serialization and
 * turns it into the UI-layer ActivityTypeSpecificInfo. Every property defaults to null, so a
 * payload that omits any key still decodes. toObject hands nested tag and valid-params responses
 * to their own mappers.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.activity.ActivityTypeSpecificInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActivityTypeSpecificInfoResponse(
    @SerialName("post_id")
    val postId: String? = null,
    @SerialName("step_id")
    val stepId: String? = null,
    @SerialName("tags_to_add")
    val tagsToAdd: List<ActivityTagResponse>? = null,
    @SerialName("tags_to_remove")
    val tagsToRemove: List<ActivityTagResponse>? = null,
    @SerialName("valid_params")
    val validParams: ActivityValidParamsResponse? = null,
    @SerialName("tags_added")
    val tagsAdded: List<ActivityTagResponse>? = null,
    @SerialName("tags_removed")
    val tagsRemoved: List<ActivityTagResponse>? = null,
    @SerialName("all_user_ids")
    val allUserIds: List<String>? = null,
    @SerialName("is_replied")
    val isReplied: Boolean? = null,
    @SerialName("report_message")
    val reportMessage: String? = null,
    @SerialName("business_status")
    val businessStatus: String? = null
) {
    /**
     * Scalar fields pass through unchanged and may stay null, and validParams stays null when it
     * is absent.
     */
    fun toObject(): ActivityTypeSpecificInfo {
        return ActivityTypeSpecificInfo(
            postId = postId ,
            stepId = stepId,
            tagsToAdd = buildList {
                // A missing list gives an empty list rather than null: with tags_to_add absent,
                // tagsToAdd becomes an empty list. Present elements are mapped in their original
                // order.
                tagsToAdd?.forEach {
                    add(it.toActivityTag())
                }
            },
            tagsToRemove = buildList {
                tagsToRemove?.forEach {
                    add(it.toActivityTag())
                }
            },
            validParams = validParams?.toActivityValidParams(),
            tagsAdded = buildList {
                tagsAdded?.forEach {
                    add(it.toActivityTag())
                }
            },
            tagsRemoved = buildList {
                tagsRemoved?.forEach {
                    add(it.toActivityTag())
                }
            },
            allUserIds = buildList {
                // User ids are copied one by one into a new list, and a null list again becomes
                // empty.
                allUserIds?.forEach {
                    add(it)
                }
            },
            isReplied = isReplied ,
            reportMessage = reportMessage ,
            businessStatus = businessStatus
        )
    }
}
