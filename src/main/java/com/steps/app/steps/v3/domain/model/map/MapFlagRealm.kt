/*
 * One named boolean flag stored in Realm; the defaults give Realm its no-argument constructor.
 */
package com.steps.app.steps.v3.domain.model.map

import io.realm.RealmObject

open class MapFlagRealm(var id: String = "", var flag: Boolean = false) : RealmObject()
