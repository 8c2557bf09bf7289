/*
 * One tag returned by the creation calls, with its name, active flag, category name and id, and
 * both priorities. Each field except id is nullable and stays null when its key is absent.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateTagResponseItem {
    @SerializedName("active")
    @Expose
    val active: Boolean? = null

    @SerializedName("category")
    @Expose
    val category: String? = null

    @SerializedName("category_id")
    @Expose
    val categoryId: String? = null

    @SerializedName("category_priority")
    @Expose
    val categoryPriority: Int? = null

    @SerializedName("name")
    @Expose
    val name: String? = null

    @SerializedName("priority")
    @Expose
    val priority: Int? = null

    /**
     * Reads the _id key. The property is non-null, so a missing key leaves the initializer value
     * in place.
     */
    @SerializedName("_id")
    @Expose
    val id: String = ""
}
