/*
 * This is the Realm-stored copy of a tag category. The default arguments give it the no-argument
 * constructor that Realm needs, and it declares no primary key.
 */
package com.steps.app.steps.v3.domain.model.map

import io.realm.RealmObject

open class TagsCategoryRealm(
    id: String = "",
    name: String? = null,
    priority: Int = 0,
    tagsCount: Int = 0
) : RealmObject() {
    var id: String = id
    var name: String? = name
    var priority: Int = priority
    var tagsCount: Int = tagsCount
}
