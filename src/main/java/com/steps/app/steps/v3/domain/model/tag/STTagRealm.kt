/*
 * Stores one tag as a Realm object with flat, mostly nullable fields and its sync state as a
 * string; toTags rebuilds the StTag domain model from it.
 */
package com.steps.app.steps.v3.domain.model.tag

import com.steps.app.steps.v3.domain.model.SyncState

import io.realm.RealmObject

/**
 * All parameters have defaults, so Kotlin also emits the no-argument constructor Realm needs.
 */
open class STTagRealm constructor(
        var id: String = "",
        var localId: String? = null,
        var syncState: String = SyncState.EMPTY.toString(),
        var createdAt: Long = 0,
        var name: String? = null,
        var priority: Int? = null,
        var category: String? = null,
        var categoryId: String? = null,
        var priorityTagCategory: Int? = null,
        var selectedTag: Boolean? = null,
        var stepsCount: Int? = null
) : RealmObject() {

    /**
     * Renames priorityTagCategory to categoryPriority and selectedTag to selected. syncState goes
     * through valueOf, which throws IllegalArgumentException unless the stored text exactly names
     * a SyncState constant.
     */
    fun toTags(): StTag {
        return StTag(
            id = id,
            localId = localId,
            syncState = SyncState.valueOf(syncState),
            createdAt = createdAt,
            name = name,
            category = category,
            categoryId = categoryId,
            categoryPriority = priorityTagCategory,
            selected = selectedTag,
            stepsCount = stepsCount,
            priority = priority
        )
    }
}
