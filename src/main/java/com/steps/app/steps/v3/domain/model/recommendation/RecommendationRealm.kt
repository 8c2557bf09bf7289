/*
 * Stores a recommendation in Realm, identified only by its id.
 */
package com.steps.app.steps.v3.domain.model.recommendation

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RecommendationRealm : RealmObject() {
    @PrimaryKey
    var id: String? = null
}
