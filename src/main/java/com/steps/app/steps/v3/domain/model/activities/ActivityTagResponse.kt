/*
 * Gson target for a tag from the server that reads "category_id" and "_id" into categoryId and id,
 * and toRealm copies every field unchanged into ActivityTagRealm.
 */
package com.steps.app.steps.v3.domain.model.activities

import com.google.gson.annotations.SerializedName

class ActivityTagResponse(
    @SerializedName("name")
    val name: String?,

    @SerializedName("category_id")
    val categoryId: String?,

    @SerializedName("priority")
    val priority: Int?,

    @SerializedName("_id")
    val id: String?
) {
    fun toRealm() = ActivityTagRealm(
        name = name,
        categoryId = categoryId,
        priority = priority,
        id = id
    )
}
