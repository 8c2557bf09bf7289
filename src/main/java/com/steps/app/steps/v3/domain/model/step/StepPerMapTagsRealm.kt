/*
 * Realm-stored record of the tags selected for one map, keyed by mapId.
 */
package com.steps.app.steps.v3.domain.model.step

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm requires persisted model classes to be open.
 */
open class StepPerMapTagsRealm : RealmObject() {
    var mapId: String? = null
    var selectedTags: RealmList<String>? = null
}
