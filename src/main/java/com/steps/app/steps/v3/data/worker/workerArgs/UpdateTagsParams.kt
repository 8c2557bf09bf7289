/*
 * Holds the arguments for one tag or tag-category change, serialized with kotlinx.serialization so
 * the whole request can be stored and decoded as one value. The `action` enum decides which of the
 * nullable fields carry meaning. Each companion factory sets `action` and fills only the fields
 * that action uses, leaving the rest null.
 */
package com.steps.app.steps.v3.data.worker.workerArgs

import com.steps.app.steps.v3.data.model.request.EditTagsItem
import kotlinx.serialization.Serializable

/**
 * Every property, including the `EditTagsItem` values in `tagsToEdit`, must be serializable. The
 * null defaults let any field that was never set decode back as null.
 */
@Serializable
data class UpdateTagsParams(
    val action: TagAction,
    val mapId: String,

    val categoryId: String? = null,
    val category: String? = null,
    val tags: List<String>? = null,     // For CREATE_TAG_CATEGORY
    val tagId: String? = null,          // For EDIT_TAG
    val newCategoryName: String? = null, // For EDIT_TAG_CATEGORY

    // For EDIT_TAG_CATEGORY (newTagNames also for CREATE_TAGS)
    val tagsToEdit: Map<String, EditTagsItem>? = null,
    val tagsToDeleteIds: List<String>? = null,
    val newTagNames: List<String>? = null,

    val name: String? = null,
    val priority: Int? = null,
    val categoryPriority: Int? = null
) {
    enum class TagAction {
        CREATE_TAGS,
        EDIT_TAG,
        DELETE_TAGS,
        CREATE_TAG_CATEGORY,
        EDIT_TAG_CATEGORY,
        DELETE_TAG_CATEGORY
    }

    companion object {
        /**
         * Both `categoryId` and `newCategoryName` may be null, so a caller can change the tags
         * inside a category without renaming it. `category` is always required.
         */
        fun editTagCategory(
            mapId: String,
            categoryId: String?,
            category: String,
            newCategoryName: String?,
            tagsToDeleteIds: List<String>?,
            tagsToEdit: Map<String, EditTagsItem>?,
            newTagNames: List<String>?
        ): UpdateTagsParams {
            return UpdateTagsParams(
                action = TagAction.EDIT_TAG_CATEGORY,
                mapId = mapId,
                categoryId = categoryId,
                category = category,
                newCategoryName = newCategoryName,
                tagsToEdit = tagsToEdit,
                tagsToDeleteIds = tagsToDeleteIds,
                newTagNames = newTagNames
            )
        }

        /**
         * Only `categoryId` identifies the target here, so `category` stays null.
         */
        fun deleteTagCategory(
            mapId: String,
            categoryId: String
        ): UpdateTagsParams {
            return UpdateTagsParams(
                action = TagAction.DELETE_TAG_CATEGORY,
                mapId = mapId,
                categoryId = categoryId
            )
        }

        /**
         * The new tag name goes into the general `name` field, not `newCategoryName`. The category
         * is passed by name only and `categoryId` stays null.
         */
        fun editTag(
            mapId: String,
            tagId: String,
            tagName: String,
            category: String
        ): UpdateTagsParams {
            return UpdateTagsParams(
                action = TagAction.EDIT_TAG,
                mapId = mapId,
                category = category,
                tagId = tagId,
                name = tagName
            )
        }

        /**
         * The tag names are stored in `newTagNames`, not `tags`. `priority` and `categoryPriority`
         * stay null unless the caller passes them.
         */
        fun createTags(
            mapId: String,
            categoryId: String?,
            category: String,
            tagNames: List<String>,
            priority: Int? = null,
            categoryPriority: Int? = null,
        ): UpdateTagsParams {
            return UpdateTagsParams(
                action = TagAction.CREATE_TAGS,
                mapId = mapId,
                categoryId = categoryId,
                category = category,
                newTagNames = tagNames,
                priority = priority,
                categoryPriority = categoryPriority
            )
        }

        /**
         * The initial tags go into `tags`, not `newTagNames`. `categoryId` stays null because the
         * category is identified only by its name.
         */
        fun createTagCategory(
            mapId: String,
            category: String,
            tags: List<String>
        ): UpdateTagsParams {
            return UpdateTagsParams(
                action = TagAction.CREATE_TAG_CATEGORY,
                mapId = mapId,
                category = category,
                tags = tags
            )
        }
    }
}
