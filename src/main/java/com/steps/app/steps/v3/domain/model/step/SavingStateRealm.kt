/*
 * Realm-stored saved flag, turned back into a SavingState by toModel.
 */
package com.steps.app.steps.v3.domain.model.step

import io.realm.RealmObject

open class SavingStateRealm(
    var isSaved: Boolean = false) : RealmObject() {

        fun toModel() = SavingState(isSaved)
    }
