/*
 * Stores the two gate flags in Realm, and toModel turns them back into the parcelable
 * GatesStatuses.
 */
package com.steps.app.steps.v3.domain.model.map

import io.realm.RealmObject

open class GatesStatusesRealm(var allowEdit: Boolean? = false,
                              var allowStepSuggestions: Boolean? = false) : RealmObject() {

    fun toModel(): GatesStatuses {
        return GatesStatuses(allowEdit, allowStepSuggestions)
    }
}
