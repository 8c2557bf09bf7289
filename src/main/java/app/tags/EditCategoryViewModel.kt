/*
 * Holds the editing state for a category of tags: the working tagItems list, the category being
 * edited, its original name and the tag args read from saved state. Loading starts from init only
 * when those args exist. Helper objects then change tagItems on the injected dispatcher, and
 * emitTagsState rebuilds UI items from tagItems and pushes them into state. User requests end in
 * actions such as a discard dialog or an empty-category error.
 */
package app.tags

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.analytics2.ScopedEventTracker
import app.sheet2.StateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.TagRepository
import kotlinx.serialization.json.Json as JsonCodec

@HiltViewModel
class EditCategoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val tagsRepositoryNew: TagRepository,
    val workManager: WorkManager,
    val tagEvents: ScopedEventTracker,
    defaultDispatcher: DefaultDispatcher,
    val json: JsonCodec
) : StateViewModel<TagsState, Any>(TagsState(emptyList(), false, false)) {

    /**
     * Compared against category.name in validateCategory to tell whether the name was edited;
     * reading it before assignment throws.
     */
    lateinit var categoryOrigin: String

    val dispatcher: CoroutineDispatcher = defaultDispatcher
    /**
     * Null when the "TAGS" key is absent, which init reports as an empty-category error instead of
     * loading.
     */
    val tagsState = savedStateHandle.get<EditTagsArgs>("TAGS")
    lateinit var category: InputCategory
    var retryCount = 0
    var isLoading = false
    /**
     * Mutable working list shared with the helper objects that read and rewrite it.
     */
    @JvmField val tagItems = arrayListOf<Tag>()

    init {
        if (tagsState == null) {
            sendAction(ShowEmptyCategoryError)
        } else {
            viewModelScope.launch { app.tags.tagsLoadCoroutine2(this@EditCategoryViewModel) }
        }
    }

    suspend fun loadAndSyncTags() {
        // Returns early unless the check reports true, so nothing below runs.
        if (!withContext(dispatcher) { AnyTitleChecker(this@EditCategoryViewModel, null).invokeSuspend(Unit) as Boolean }) return
        // Only tags with a string resource id are removed from the map, one dispatcher switch
        // each.
        tagItems.mapNotNull{ it.takeIf{t -> t.stringResId != null} }.forEach {
            withContext(dispatcher) { removeTagFromMap(it) }
        }
        val duplicates = withContext(dispatcher) {
            DuplicateGroupFinder(tagItems, null).invokeSuspend(Unit) as List<EditableTag>
        }
        if (duplicates.isNotEmpty()) {
            saveTags(duplicates)
        }
        val selectable = withContext(dispatcher){ SelectableFilter(this@EditCategoryViewModel, null).invokeSuspend(Unit) as List<*> }
        // The replacer runs only when the category has a name and the filter found no selectable
        // items.
        if (category.name.isNotEmpty()
            && selectable.isEmpty()) withContext(dispatcher){ SelectedTitleReplacer(this@EditCategoryViewModel, null).invokeSuspend(Unit) }
        emitTagsState()
    }

    suspend fun requestDeleteCategory() {
     // A named category always gets the discard dialog; an unnamed one gets it only if the
     // selection differs from the args' tags (an empty list when the args are null).
     if (category.name.isNotEmpty()) {
         sendAction(ShowDiscardChangesDialog())
     }else if (withContext(dispatcher){ SelectionDiffCheck(this@EditCategoryViewModel, tagsState?.tags ?: emptyList(), tagItems).hasChanged() }) {
            sendAction(ShowDiscardChangesDialog())
        }else{
         sendAction(ShowEmptyCategoryError)
        }
    }

    suspend fun validateCategory() {
        // A changed or empty name always leads to the discard dialog; an unchanged non-empty name
        // leads to it only when the selection changed.
        if (category.name.isNotEmpty() && category.name == categoryOrigin) {
            if (withContext(dispatcher){ SelectionDiffCheck(this@EditCategoryViewModel, tagsState?.tags ?: emptyList(), tagItems).hasChanged() }) {
                sendAction(ShowDiscardChangesDialog())
            }else{
                sendAction(ShowEmptyCategoryError)
            }
        }else{
            sendAction(ShowDiscardChangesDialog())
        }
    }

    fun onDeleteRequested() {
        // An empty tagItems list goes straight to adding an empty category.
        if (tagItems.lastOrNull()?.model?.isEmptyTag() == true) {
            sendAction(EmptyTagAlreadyAdded)
        } else {
            viewModelScope.launch { AddEmptyCategory(this@EditCategoryViewModel).addEmptyCategory() }
        }
    }

    fun refreshTags() {
        // Both coroutines start independently, so neither is guaranteed to finish before the
        // other.
        viewModelScope.launch { ResumeByMode(this@EditCategoryViewModel).resume() }
        viewModelScope.launch { loadCategory(this@EditCategoryViewModel) }
    }

    fun addEmptyTags(toIndex: Int) {
        // Adds 3 - toIndex placeholder tags, e.g. toIndex 1 adds two; toIndex 3 or more gives an
        // empty range and adds none.
        0.until(3 - toIndex).forEach {
            tagItems.add(Tag(EditableTag(UUID.randomUUID().toString(), "", selected = false, "EMPTY_TAG_CATEGORY")))
        }
    }

    suspend fun saveTags(list: List<EditableTag>) {
        list.forEach {
            withContext(dispatcher){ TagSelectionLambda(this@EditCategoryViewModel, it) }
            // State is emitted once per saved item, so a list of three pushes three updates.
            emitTagsState()
        }

    }

    suspend fun emitTagsState() {
        val tags = withContext(dispatcher){ BuildUiItemsLambda(this@EditCategoryViewModel) }
        val allSelected = withContext(dispatcher){ AnyHasValueCoroutine(tags, null).invokeSuspend(Unit) as Boolean }
        // Loading flag is taken from the current state before the update is applied
        val loading = if (allSelected) false else state.value.isLoading
        // isDoneEnabled is the inverse of the check result, and a true result also clears the
        // loading flag.
        updateState { copy(items = tags, isDoneEnabled = !allSelected, isLoading = loading) }
    }

}
