/*
 * Describes one tag or category command, where type picks the operation from the companion codes;
 * every other field is nullable and defaults to null, so a caller can leave any of them unset.
 */
package com.steps.app.steps.v3.domain.model.workerArg

import com.steps.app.steps.v3.data.model.request.EditTagsItem

data class UpdateTagCommandArg(
    val type: Int,
    val mapId: String?=null,
    val categoryId: String?=null,
    val category: String?=null,
    val tags: List<String>?=null,
    val tagId:String?=null,
    val newCategoryName:String?=null,
    val tagsToEdit: Map<String, EditTagsItem>?=null,
    val tagsToDeleteIds: List<String>?=null,
    val newTagNames:List<EditTagsItem>?=null,
    val name:String?=null,
    val priority:Int?=null,
    val categoryPriority:Int? = null
){
    /**
     * Codes 0 to 5 for type: create, edit and delete, first for tags and then for categories.
     */
    companion object {
        const val TYPE_CREATE_TAGS = 0
        const val TYPE_EDIT_TAG = 1
        const val TYPE_DELETE_TAGS = 2
        const val TYPE_CREATE_CATEGORY = 3
        const val TYPE_EDIT_CATEGORY = 4
        const val TYPE_DELETE_CATEGORY = 5
    }
}
