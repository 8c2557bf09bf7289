/*
 * Stores a category as a Realm object keyed by id and turns it into the Categories model. Null
 * names and emoji become empty strings, and the sub-category ids are copied into a plain list.
 */
package com.steps.app.steps.v3.domain.model.categories

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CategoriesRealm(
    @PrimaryKey
    var id: String = "",
    var name: String? = "",
    var emoji: String? = "",
    var isMainCategory: Boolean = false,
    var subCategoriesIds: RealmList<String>? = RealmList(),
    var parentCategoryId: String? = null,
    var followFriendsFromContact: Boolean? = null

) : RealmObject() {
    fun toModel(): Categories {
        val arrayOSubCategories = ArrayList<String>()
        // A null id list gives an empty list in the model, never null.
        subCategoriesIds?.let { arrayOSubCategories.addAll(it) }
        return Categories(
            id = id,
            name = name.orEmpty(),
            emoji = emoji.orEmpty(),
            isMainCategory = isMainCategory,
            subCategories = arrayOSubCategories,
            parentCategoryId = parentCategoryId,
            followFriendsFromContact
        )
    }

    /**
     * Field names for Realm queries that filter on the main flag or parent id; they must match the
     * property names above.
     */
    companion object {
        const val CATEGORY_REALM_MAIN_FIELD = "isMainCategory"
        const val CATEGORY_REALM_PARENT_ID_FIELD = "parentCategoryId"
    }
}
