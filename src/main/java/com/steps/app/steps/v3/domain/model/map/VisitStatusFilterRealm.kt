/*
 * Realm-stored form of VisitStatusFilter; toModel rebuilds the filter from its type string.
 */
package com.steps.app.steps.v3.domain.model.map

import io.realm.RealmObject

open class VisitStatusFilterRealm(
    var type: String = ""
) : RealmObject() {
    fun toModel() = VisitStatusFilter(type)
}
