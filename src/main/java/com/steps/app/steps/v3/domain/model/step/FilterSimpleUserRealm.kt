/*
 * Realm-stored record pairing a user id with an optional zoom; equals and hashCode agree, so a
 * HashSet keeps one record per userId whatever the zoom.
 */
package com.steps.app.steps.v3.domain.model.step

import io.realm.RealmObject

open class FilterSimpleUserRealm : RealmObject() {
    var userId: String? = null
    var zoom: Int? = null

    // Identity is the user id only; zoom is ignored
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FilterSimpleUserRealm
        if (userId != other.userId) return false
        return true
    }

    override fun hashCode(): Int {
        // A null userId hashes to 0, and two records with null userId count as equal.
        return userId?.hashCode() ?: 0
    }
}
