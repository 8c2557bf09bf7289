/*
 * Holds a tag category parsed by Gson from the JSON keys _id, name, priority and tags_count, and
 * copies it into a Realm object for storage.
 */
package com.steps.app.steps.v3.domain.model.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Expose only limits which fields Gson reads when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation. Otherwise these fields are mapped anyway.
 */
data class TagCategoriesResponse(
    @SerializedName(value = "_id")
    @Expose
    val id: String,

    @SerializedName(value = "name")
    @Expose
    val name: String,

    @SerializedName(value = "priority")
    @Expose
    val priority: Int,

    @SerializedName(value = "tags_count")
    @Expose
    val tagsCount: Int
) {
    fun toRealm(): TagCategoriesRealm {
        return TagCategoriesRealm(
            id = id,
            name = name,
            priority = priority,
            tagsCount = tagsCount
        )
    }
}
