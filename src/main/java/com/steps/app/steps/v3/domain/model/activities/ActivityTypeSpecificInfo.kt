package com.steps.app.steps.v3.domain.model.activities

/** The part of a stored map update that depends on its type: tags edited, the report, a business status. */
class ActivityTypeSpecificInfo(
    val postId: String? = null,
    val stepId: String? = null,
    val scoreGiven: ScoreGiven? = null,
    val tagsToAdd: List<ActivityTag> = emptyList(),
    val tagsToRemove: List<ActivityTag> = emptyList(),
    val validParams: ActivityValidParams? = null,
    val tagsAdded: List<ActivityTag> = emptyList(),
    val tagsRemoved: List<ActivityTag> = emptyList(),
    val allUserIds: List<String> = emptyList(),
    val isReplied: Boolean? = null,
    val reportMessage: String? = null,
    val businessStatus: String? = null
)
