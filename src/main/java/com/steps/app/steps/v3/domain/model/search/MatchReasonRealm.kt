/*
 * Realm form of MatchReason; toModel turns a null matchingTags into an empty list, so the model
 * never holds null tags.
 */
package com.steps.app.steps.v3.domain.model.search

import io.realm.RealmList
import io.realm.RealmObject

open class MatchReasonRealm (var reason : String = MatchReason.REASON_NAME,
                             var matchingTags : RealmList<String>? = null) : RealmObject(){
    fun toModel() : MatchReason{
        return MatchReason(reason, matchingTags.orEmpty().toMutableList())
    }
}
