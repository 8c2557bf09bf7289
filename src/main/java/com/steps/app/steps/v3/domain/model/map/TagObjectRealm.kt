package com.steps.app.steps.v3.domain.model.map

import io.realm.RealmObject

/**
 * Realm-stored form of a tag. Every field except id is nullable, so records with missing values
 * can still be stored. toTagObject turns a null name, category or categoryId into an empty string
 * and a null number into 0, and it keeps a null localId as null.
 */
open class TagObjectRealm(
    var id: String = "",
    var localId: String? = null,
    var name: String? = null,
    var category: String? = null,
    var categoryId: String? = null,
    var priority: Int? = null,
    var stepsCount: Int? = null,
    var categoryPriority: Int? = null
) : RealmObject() {

    fun toTagObject(): TagObject {
        return TagObject(
            id = id,
            localId = localId,
            name = name ?: "",
            category = category ?: "",
            categoryId = categoryId ?: "",
            priority = priority?: 0,
            stepsCount = stepsCount?: 0,
            categoryPriority = categoryPriority ?: 0
        )
    }
}
