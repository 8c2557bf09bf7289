package com.steps.app.steps.v3.domain.model.map

import io.realm.RealmObject

/**
 * Realm-stored copy of a tag category. It is open so Realm can subclass it, and every field has a
 * default. toModel copies the four fields back into an immutable TagCategories.
 */
open class TagCategoriesRealm(
    var id: String = "",
    var name: String = "",
    var priority: Int = 0,
    var tagsCount: Int = 0,
) : RealmObject() {

    fun toModel(): TagCategories {
        return TagCategories(
            id = id,
            name = name,
            priority = priority,
            tagsCount = tagsCount
        )
    }
}
