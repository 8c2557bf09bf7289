/*
 * Gson-facing shape of an activity's type-specific details, mapped from snake_case JSON keys by
 * SerializedName and turned into an ActivityTypeSpecificInfoRealm by toRealm. The conversion
 * builds a fresh RealmList for every list field, converting tags with ActivityTagResponse.toRealm
 * and copying user ids as they are. The nested score and valid-params objects are handed to their
 * own toRealm methods.
 */
package com.steps.app.steps.v3.domain.model.activities

import com.google.gson.annotations.SerializedName

import io.realm.RealmList

class ActivityTypeSpecificInfoResponse(
    @SerializedName("post_id") val postId: String?,
    @SerializedName("step_id") val stepId: String?,
    @SerializedName("score_given") val scoreGiven: ScoreGivenResponse?,
    @SerializedName("tags_to_add") val tagsToAdd: List<ActivityTagResponse>?,
    @SerializedName("tags_to_remove") val tagsToRemove: List<ActivityTagResponse>?,
    @SerializedName("valid_params") val validParams: ActivityValidParamsResponse?,
    @SerializedName("tags_added") val tagsAdded: List<ActivityTagResponse>?,
    @SerializedName("tags_removed") val tagsRemoved: List<ActivityTagResponse>?,
    @SerializedName("all_user_ids") val allUserIds: List<String>?,
    @SerializedName("is_replied") val isReplied: Boolean?,
    @SerializedName("report_message") val reportMessage: String?,
    @SerializedName("business_status") val businessStatus: String?
) {
    /**
     * Missing JSON lists become empty RealmLists, never null: with "tags_removed" absent,
     * tagsRemoved is null and the Realm object receives an empty list, while null nested objects
     * remain null.
     */
    fun toRealm() : ActivityTypeSpecificInfoRealm {
        val tagsToAddRealm = RealmList<ActivityTagRealm>()
        tagsToAdd?.forEach {
            tagsToAddRealm.add(it.toRealm())
        }

        val tagsToRemoveRealm = RealmList<ActivityTagRealm>()
        tagsToRemove?.forEach {
            tagsToRemoveRealm.add(it.toRealm())
        }

        val tagsAddedRealm = RealmList<ActivityTagRealm>()
        tagsAdded?.forEach {
            tagsAddedRealm.add(it.toRealm())
        }

        val tagsRemovedRealm = RealmList<ActivityTagRealm>()
        tagsRemoved?.forEach {
            tagsRemovedRealm.add(it.toRealm())
        }

        val allUserIdsRealm = RealmList<String>()
        allUserIds?.forEach {
            allUserIdsRealm.add(it)
        }

        // Positional arguments must stay in the Realm constructor's parameter order.
        return ActivityTypeSpecificInfoRealm(
            postId,
            stepId,
            scoreGiven?.toRealm(),
            tagsToAddRealm,
            tagsToRemoveRealm,
            validParams?.toRealm(),
            tagsAddedRealm,
            tagsRemovedRealm,
            allUserIdsRealm,
            isReplied,
            reportMessage,
            businessStatus
        )
    }
}
