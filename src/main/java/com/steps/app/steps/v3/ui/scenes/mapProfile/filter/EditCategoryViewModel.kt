/*
 * Drives the tag category editing screen. It keeps a mutable list of editable tags, pads that list
 * with placeholder tags on start, and publishes an EditCategoryState whose edit flag depends on
 * whether any tag is real. On submit, a named category has its stored tags updated and its new
 * tags saved, and it is deleted if no tags remain. An unnamed category is saved for the map, and
 * the screen is then closed or a failure is reported. Repository work runs on the background
 * dispatcher, and args, category and categoryOrigin must be assigned before onSubmit.
 */
package com.steps.app.steps.v3.ui.scenes.mapProfile.filter

import androidx.lifecycle.viewModelScope
import gk.TagEvents
import j8.WorkManagerScheduler
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lk.TagsRepository
import mk.CommentMode
import wm.CloseScreen
import wm.EditCategoryArgs
import wm.EditCategoryState
import wm.EditableTag
import wm.EmptyTagError
import wm.SaveFailed
import wm.Tag
import wm.TagCategory

class EditCategoryViewModel(
    val tagsRepository: TagsRepository,
    private val workManager: WorkManagerScheduler,
    val tagEvents: TagEvents
) : CommentMode() {

    var loadCount = 0
    lateinit var args: EditCategoryArgs
    lateinit var category: TagCategory
    lateinit var categoryOrigin: String
    var isLoading = false

    /**
     * Shared by every path: onStart pads it, onSubmit reads its first entry, and updateState
     * publishes a snapshot of it.
     */
    val tags = ArrayList<EditableTag>()

    init {
        setState(EditCategoryState(emptyList(), false, false))
    }

    private suspend fun saveTagChanges() {
        // Nothing is written when the repository reports no difference between the category and
        // the list, and in that case the state is not refreshed either.
        if (!withContext(backgroundDispatcher) { tagsRepository.hasChanges(category, tags) }) return
        // Tags with an original are already stored and are updated in place; tags without one are
        // new and go through collectTags and saveTags instead.
        tags.filter {
            it.original != null
        }.forEach { tag ->
            withContext(backgroundDispatcher) { tagsRepository.updateTag(tag) }
        }
        val tagsList = collectTags(tags)
        if (tagsList.isNotEmpty()) saveTags(tagsList)
        // Re-reads the category's tags after saving, so a named category left with no tags is
        // removed.
        val result = withContext(backgroundDispatcher) { tagsRepository.getCategoryTags(category) }
        if (category.name.isNotEmpty() && result.isEmpty()) withContext(backgroundDispatcher) { tagsRepository.deleteCategory(category) }
        updateState()
    }

    /**
     * Equal names short-circuit to false without a repository call.
     */
    private suspend fun hasCategoryChanged() =
        if (category.name == categoryOrigin) false
        else withContext(backgroundDispatcher) { tagsRepository.hasCategoryChanged(categoryOrigin, category.name) }

    private suspend fun validateCategory() {
        // When reached from onSubmit the name is always empty, so the save branch is the one taken
        // there.
        if (category.name.isNotEmpty()) {
            sendEvent(CloseScreen())
        } else {
            val currentTags = tags
            val mapUid = args.mapUid
            withContext(backgroundDispatcher) { tagsRepository.saveCategory(mapUid, currentTags) }.let {
                sendEvent(
                    if (it) CloseScreen()
                    else SaveFailed
                )
            }
        }
    }

    private suspend fun checkCategoryName() {
        // Saves only when the name is empty and unchanged from categoryOrigin; any other name just
        // closes the screen.
        if (category.name.isEmpty() && category.name == categoryOrigin) {
            val currentTags = tags
            val mapUid = args.mapUid
            withContext(backgroundDispatcher) { tagsRepository.saveCategory(mapUid, currentTags) }.let {
                sendEvent(
                    if (it) CloseScreen()
                    else SaveFailed
                )
            }
        } else sendEvent(CloseScreen())
    }

    private suspend fun collectTags(tags: ArrayList<EditableTag>) =
        withContext(backgroundDispatcher) { tags.filter { it.original == null }.map { it.tag } }

    fun onSubmit() {
        // Needs at least one tag and initialised lateinit fields. Padding in onStart gives three
        // tags when the list starts empty. A placeholder first tag blocks submitting.
        if (tags.first().tag.isEmptyTag()) sendEvent(EmptyTagError)
        else viewModelScope.launch {
            if (category.name.isNotEmpty()) saveTagChanges()
            else hasCategoryChanged().let { isChanged ->
                if (isChanged) validateCategory()
                else checkCategoryName()
            }
        }
    }

    /**
     * Padding and the state refresh run in two separate coroutines.
     */
    fun onStart() {
        viewModelScope.launch {
            addEmptyTags(tags.size)
        }
        viewModelScope.launch {
            updateState()
        }
    }

    fun addEmptyTags(size: Int) {
        // Fills the list up to three tags: size 1 gives IntRange(1, 2), which adds two
        // placeholders, while size 3 or more gives an empty range and adds none.
        IntRange(1, 3 - size).forEach { _ ->
            tags.add(
                EditableTag(
                    Tag(

                        uid = UUID.randomUUID().toString(),
                        icon = "",
                        name = "EMPTY_TAG_CATEGORY",
                        value = null,
                        priority = 0,
                        isBtn = false
                    )
                )
            )
        }
    }

    /**
     * Saves the given tags one by one and refreshes the state after each of them.
     * @param tags: List<Tag?>
     */
    private suspend fun saveTags(tags: List<Tag?>) {
        tags.forEach { tag ->
            withContext(backgroundDispatcher) { tagsRepository.saveTag(tag) }
            // Publishes after every single save, so observers can see intermediate lists.
            updateState()
        }
    }

    /**
     * Updates the editing state from the current tags.
     */
    private suspend fun updateState() {
        val currentTags = withContext(backgroundDispatcher) { tags.toList() }
        // Edit mode is on when at least one tag is not a placeholder; for example, three
        // placeholders give isEditMode false. Nothing is set while state has no value.
        withContext(backgroundDispatcher) { currentTags.all { it.tag.isEmptyTag() } }.let { allEmpty ->
            state.value?.let {
                setState(
                    (it as EditCategoryState).copy(
                        tags = currentTags,
                        isEditMode = !allEmpty
                    )
                )
            }
        }
    }
}
