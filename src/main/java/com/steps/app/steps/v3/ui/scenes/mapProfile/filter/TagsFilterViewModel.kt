/*
 * Backs the tag filter screen. refreshTags shows an empty-state description when no tags are
 * selected or pending, then reloads the available tags from a repository search on the background
 * dispatcher. onCleared empties the repository's selected tags and emits the emptied list to its
 * subject.
 */
package com.steps.app.steps.v3.ui.scenes.mapProfile.filter

import androidx.lifecycle.viewModelScope
import com.steps.app.steps.R
import gk.TagEvents
import hq.TagsSource
import j8.WorkManagerScheduler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lk.MapRepository
import lk.TagsRepository
import lk.UserRepository
import mk.CommentMode
import wm.TagsFilterArgs
import wm.TagsFilterMode
import wm.TagsFilterState
import zi.TagsRepositoryImpl

class TagsFilterViewModel(
    val mapRepository: MapRepository,
    val tagsRepository: TagsRepository,
    userRepository: UserRepository,
    val tagEvents: TagEvents,
    private val workManager: WorkManagerScheduler
) : CommentMode() {

    var tagsSource: TagsSource? = null
    var args: TagsFilterArgs? = null
    var filterMode: TagsFilterMode? = null

    private val selectedTags =
        ArrayList<Any>()

    private val availableTags =
        ArrayList<Any>()

    private val pendingTags =
        ArrayList<Any>()

    /**
     * Only the value 0 is checked: it shows the footer and the add-tags description, while the
     * default 2 hides the footer and shows the no-tags text.
     */
    private var sortMode = 2

    private var searchText = ""

    init {
        setState(TagsFilterState(emptyList(), false, false, null, false, false, false))
    }

    private fun refreshTags() {
        if (selectedTags.isEmpty() && pendingTags.isEmpty()) {
            state.value?.let { currentState ->
                setState(
                    (currentState as TagsFilterState).copy(
                        isRefreshingSpinner = true,
                        isFooterVisible = sortMode == 0,
                        description = if (sortMode == 0) R.string.description_add_tags else R.string.no_tags
                    )
                )
            }
        }

        // The search runs even when the state was left alone; availableTags keeps its old contents
        // until the results arrive and are swapped in.
        viewModelScope.launch {
            val loadedTags = withContext(backgroundDispatcher) { tagsRepository.searchTags(searchText) }
            availableTags.clear()
            availableTags.addAll(loadedTags)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The cast requires the concrete TagsRepositoryImpl, and any other implementation throws
        // ClassCastException here.
        val repository = tagsRepository as TagsRepositoryImpl
        val selected = repository.selectedTags
        selected.clear()
        // Emits the same list object that was just cleared, so subscribers receive an empty
        // selection.
        repository.selectedTagsSubject.onNext(selected)
    }
}
