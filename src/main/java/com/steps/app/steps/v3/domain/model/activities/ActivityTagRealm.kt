/*
 * Stores a tag in Realm, where the defaults on all parameters give the no-argument constructor
 * Realm needs, and toActivityTag copies the fields into ActivityTag.
 */
package com.steps.app.steps.v3.domain.model.activities

import io.realm.RealmObject

open class ActivityTagRealm(
    name: String? = null,
    categoryId: String? = null,
    priority: Int? = null,
    id: String? = null
): RealmObject() {
    var name: String? = name

    var categoryId: String? = categoryId

    var priority: Int? = priority

    var id: String? = id

    fun toActivityTag() = ActivityTag(
        name = name,
        categoryId = categoryId,
        priority = priority,
        id = id
    )
}
