/*
 * Stores one boolean flag per row in Realm, keyed by its id.
 */
package com.steps.app.steps.v3.domain.model.user

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UserFlagsRealm(
        @PrimaryKey var id: String = "",
        var flag: Boolean = false
) : RealmObject()
