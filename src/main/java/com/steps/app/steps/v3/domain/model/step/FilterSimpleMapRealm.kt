/*
 * Realm object holding a map id and an optional zoom. equals and hashCode consider only mapId, so
 * two instances with different zoom values are equal.
 */
package com.steps.app.steps.v3.domain.model.step

import io.realm.RealmObject

open class FilterSimpleMapRealm : RealmObject() {
    var mapId: String? = null
    var zoom: Int? = null

    override fun equals(other: Any?): Boolean {
        return if (other is FilterSimpleMapRealm) {
            mapId == other.mapId
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return mapId?.hashCode() ?: 0
    }
}
