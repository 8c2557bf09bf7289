/*
 * Realm-stored form of an activity's type-specific details, which toObject turns into the plain
 * ActivityTypeSpecificInfo model. Each RealmList of tags is copied element by element into a new
 * ArrayList through ActivityTagRealm.toActivityTag. Nested score and valid-params objects are
 * converted by their own methods, and scalar fields pass through unchanged.
 */
package com.steps.app.steps.v3.domain.model.activities

import io.realm.RealmList
import io.realm.RealmObject

open class ActivityTypeSpecificInfoRealm(
    var postId: String? = null,
    var stepId: String? = null,
    var scoreGiven: ScoreGivenRealm? = null,
    var tagsToAdd: RealmList<ActivityTagRealm>? = null,
    var tagsToRemove: RealmList<ActivityTagRealm>? = null,
    var validParams: ActivityValidParamsRealm? = null,
    var tagsAdded: RealmList<ActivityTagRealm>? = null,
    var tagsRemoved: RealmList<ActivityTagRealm>? = null,
    var allUserIds: RealmList<String>? = null,
    var isReplied: Boolean? = null,
    var reportMessage: String? = null,
    var businessStatus: String? = null
) : RealmObject() {

    /**
     * A null list yields an empty ArrayList rather than null, so tagsAdded = null gives tagsAdded
     * = [] in the result, while a null scoreGiven or validParams stays null.
     */
    fun toObject(): ActivityTypeSpecificInfo {
        val tagsToAddActivity = ArrayList<ActivityTag>()
        tagsToAdd?.forEach {
            tagsToAddActivity.add(it.toActivityTag())
        }

        val tagsToRemoveActivity = ArrayList<ActivityTag>()
        tagsToRemove?.forEach {
            tagsToRemoveActivity.add(it.toActivityTag())
        }

        val tagsAddedActivity = ArrayList<ActivityTag>()
        tagsAdded?.forEach {
            tagsAddedActivity.add(it.toActivityTag())
        }

        val tagsRemovedActivity = ArrayList<ActivityTag>()
        tagsRemoved?.forEach {
            tagsRemovedActivity.add(it.toActivityTag())
        }

        val allUserIdsActivity = ArrayList<String>()
        allUserIds?.forEach {
            allUserIdsActivity.add(it)
        }

        // Arguments are positional, so their order must match the ActivityTypeSpecificInfo
        // constructor's parameters.
        return ActivityTypeSpecificInfo(
            postId,
            stepId,
            scoreGiven?.toObject(),
            tagsToAddActivity,
            tagsToRemoveActivity,
            validParams?.toActivityValidParams(),
            tagsAddedActivity,
            tagsRemovedActivity,
            allUserIdsActivity,
            isReplied,
            reportMessage,
            businessStatus
        )
    }
}
