package app.reorder

import app.analytics2.ScopedEventTracker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import models.TagRepository

class TagViewModel(
    savedStateHandle: SavedStateHandle,
    val tagsRepositoryNew: TagRepository,
    val tagEvents: ScopedEventTracker
) : ViewModel() {

    /**
     * A missing "CATEGORIES" entry gives an empty list, so categories is never null.
     */
    val categories = savedStateHandle.get<List<ReorderCategoryModel>>("CATEGORIES") ?: emptyList()
    /**
     * This is null when the saved state has no "MAP_ID".
     */
    val mapId: String? = savedStateHandle.get("MAP_ID")
    val loadState = MutableLiveData<DoneState>()

    /** Progress of saving the new order. */
    enum class DoneState { NONE, LOADING, FINISHED_SUCCESS, FINISHED_ERROR }

    /** Tracks a category moved by a drag (ReorderItemTouchCallback), on the tracker's dispatcher. */
    suspend fun tagEventsCollect() = TagEventsCollector(this).collect()

}
