/*
 * Gson model of a saved list read from JSON keys such as _id and list_name, converted to a
 * SaveListRealm for local storage.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveListResponse(
    @Expose
    @SerializedName("_id")
    var id: String,

    @Expose
    @SerializedName("list_name")
    var listName: String,

    @Expose
    @SerializedName("posts_count")
    var postsCount: Int,

    @Expose
    @SerializedName("steps_count")
    var stepsCount: Int
) {
    /**
     * Only the id, name and the two counts are set; itemId, mapId, stepId and typeList keep their
     * null defaults.
     */
    fun toRealm(): SaveListRealm {
        return SaveListRealm(
            id = id,
            name = listName,
            stepsCount = stepsCount,
            postCount = postsCount
        )
    }
}
