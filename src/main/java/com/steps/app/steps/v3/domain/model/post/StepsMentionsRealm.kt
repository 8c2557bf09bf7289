/*
 * Realm-stored form of step mention data, with defaults so Realm can build it with no arguments.
 * toModel copies the four fields back into an immutable StepsMentions.
 */
package com.steps.app.steps.v3.domain.model.post

import io.realm.RealmObject

open class StepsMentionsRealm(
    var isMentionedInCurrentPost: Boolean = false,
    var mentionsCount: Int = 0,
    var stepId: String? = null,
    var stepTitle: String? = null,
) : RealmObject() {

    fun toModel() = StepsMentions(
        isMentionedInCurrentPost = isMentionedInCurrentPost,
        mentionsCount = mentionsCount,
        stepId = stepId,
        stepTitle = stepTitle
    )
}
