/*
 * Holds one tag as Gson parses it from a server response, mapping snake_case JSON keys onto
 * properties; toRealm then turns it into an STTagRealm for local storage.
 */
package com.steps.app.steps.v3.domain.model.tag

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.SyncState

/**
 * id and createdAt have no defaults, so Kotlin callers must supply them. name has no
 * SerializedName, so Gson matches it by its field name under the default naming policy.
 */
class STTagResponse(
    @SerializedName(value = "_id")
    @Expose
    var id: String,
    @SerializedName("created_at")
    @Expose
    var createdAt: Long,
    @Expose
    var name: String? = null,
    @SerializedName("priority")
    @Expose
    var priority: Int? = null,
    @SerializedName("category")
    @Expose
    var category: String? = null,
    @SerializedName("category_id")
    @Expose
    var categoryId: String? = null,
    @SerializedName("category_priority")
    @Expose
    var priorityTagCategory: Int? = null,
    @SerializedName("is_selected")
    @Expose
    var selectedTag: Boolean? = null,
    @SerializedName("active")
    @Expose
    var active: Boolean? = null,
    @SerializedName("steps_count")
    @Expose
    var stepsCount: Int? = null
) {

    /**
     * Sets syncState to CREATED and leaves localId at its null default. active is not carried
     * over, because STTagRealm has no matching field.
     */
    fun toRealm(): STTagRealm {
        return STTagRealm(
            id,
            syncState = SyncState.CREATED.toString(),
            createdAt = createdAt,
            name = name,
            priority = priority,
            category = category,
            categoryId = categoryId,
            priorityTagCategory = priorityTagCategory,
            selectedTag = selectedTag,
            stepsCount = stepsCount
        )
    }
}
