/*
 * Holds a category as Gson parses it from JSON with snake_case keys, and maps it to a
 * CategoriesRealm for local storage.
 */
package com.steps.app.steps.v3.domain.model.categories

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName


import io.realm.RealmList

class CategoriesResponse(
    @Expose
    @SerializedName("category_id")
    val id: String,
    @Expose
    @SerializedName("name")
    val name: String? = "",
    @Expose
    @SerializedName("emoji")
    val emoji: String? = "",
    @Expose
    @SerializedName("is_main_category")
    val isMainCategory: Boolean? = false,
    @Expose
    @SerializedName("sub_categories_ids")
    val subCategoriesIds: List<String>? = emptyList(),
    @Expose
    @SerializedName("parent_category_id")
    val parentCategoryId: String?
) {
    /**
     * A null main flag becomes false. A null or empty sub-category list becomes null rather than
     * an empty RealmList, so [] maps to null. followFriendsFromContact is not passed, so it keeps
     * its null default.
     */
    fun toRealm(): CategoriesRealm = CategoriesRealm(
        id,
        name,
        emoji,
        isMainCategory ?: false,
        subCategoriesIds?.takeIf { it.isNotEmpty() }?.run {
            RealmList<String>().also {
                it.addAll(this)
            }
        },
        parentCategoryId
    )

}
