/*
 * Realm-stored copy of a Term's nullable offset and value fields.
 */
package com.steps.app.steps.v3.domain.model.locationAround

import io.realm.RealmObject

open class TermRealm(
    var offset: Long? = null,
    var value: String? = null
) : RealmObject() {
}
