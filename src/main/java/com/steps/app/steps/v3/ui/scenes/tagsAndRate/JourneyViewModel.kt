/*
 * Backs the tags-and-rating journey screen by keeping the current step, its map, the selected and
 * initial tags and the stored ratings, and by reporting through LiveData and EventLiveData.
 * loadMap fills map from the step's mapId. ratingsChanged and tagsChanged compare what the screen
 * shows against ratings and initialTags, so those must be filled before either check means
 * anything. Tag lists are filtered with the inherited dispatcher, while refreshTags,
 * postWorkerModel and sendEvent set LiveData values, which LiveData requires on the main thread.
 */
package com.steps.app.steps.v3.ui.scenes.tagsAndRate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import journey.CommentActionListener
import journey.JourneyEvent
import journey.JourneyUiState
import journey.TagItem

import com.steps.app.steps.v3.domain.model.map.StMap
import com.steps.app.steps.v3.domain.model.step.RatingSubcomponents
import com.steps.app.steps.v3.domain.model.step.Step
import com.steps.app.steps.v3.domain.model.workerArg.TagsRatingsWorkerModel

import events.AnalyticsEvents
import events.ShowEvents
import events.TagEvents

import profile.StepProfile

import livedata.EventLiveData

import worker.WorkManagerScheduler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import repository.MapRepository
import repository.StepRepository
import repository.TagsRepository
import repository.UserRepository

import base.BaseViewModel

import page.PageState

import remote.OrderDataSource

import data.MapDataSource

class JourneyViewModel(val stepRepository: StepRepository,
                       val mapRepository: MapRepository,
                       val tagsRepository: TagsRepository,
                       val userRepository: UserRepository,
                       val tagEvents: TagEvents,
                       val workManager: WorkManagerScheduler,
                       val screenShowEvents: ShowEvents,
                       val events: AnalyticsEvents
                       ) : BaseViewModel(0) {

    /**
     * Gates ratingsChanged: while false, it reports no change whatever the items show.
     */
    var tagsDirty: Boolean = false
    var currentStep: Step? = null
    var currentMapId: String? = null
    var map: StMap? = null
    var ratingSaved = false
    var pendingProfile: StepProfile? = null
    var isLoading = false

    var selectedTags = ArrayList<Any>()
    val tagList = ArrayList<Any>()
    var pageState: PageState = PageState.UNDEFINED

    val tagsLiveData = MutableLiveData<List<Any>>()
    val tagsTrigger = EventLiveData<Unit>()
    val workerResults = EventLiveData<TagsRatingsWorkerModel>()
    val mapLiveData = MutableLiveData<Unit>()
    val mapTrigger = EventLiveData<Unit>()
    val stateLiveData = MutableLiveData(JourneyUiState(false, null, null, null, false, false))
    val tagEventSink = EventLiveData<JourneyEvent>()

    var ratings: List<RatingSubcomponents> = ArrayList()
    val initialTags = ArrayList<TagItem>()

    suspend fun loadMap(step: Step) {
        // A step without a mapId returns early and leaves any earlier map in place.
        val mapId = step.mapId ?: return
        // mapRepository must be a MapDataSource whose dataSource is an OrderDataSource, or these
        // casts throw ClassCastException.
        map = ((mapRepository as MapDataSource).dataSource as OrderDataSource).getMap(mapId)
    }

    // Compares the ratings shown in the given items with the stored ones.
    fun ratingsChanged(items: List<*>): Boolean {
        if (tagsDirty) {
            val shown = items.filterIsInstance<CommentActionListener>().map { it.rating }
            val stored = ratings.map { it.self }
            // The lists are compared by position and length. For example, shown [a, b] against
            // stored [a, c] returns true, and so does a reordering or an extra item.
            if (shown != stored) {
                return true
            }
        }
        return false
    }

    suspend fun resolveTags(): List<TagItem> {
        val list = tagsLiveData.value
        // If no tag list has been posted yet, the result is empty rather than null.
        return if (list == null) {
            emptyList()
        } else {
            withContext(dispatcher) { list.filterIsInstance<TagItem>() }
        }
    }

    suspend fun selectedTagIds(): List<Any?> {
        val tags = withContext(dispatcher) { selectedTags.filterIsInstance<TagItem>() }
        return tags.map { it.tag }
    }

    fun postWorkerModel(model: TagsRatingsWorkerModel) {
        // If there is no currentStep, suggest becomes false.
        model.suggest = currentStep?.suggestTags() ?: false
        workerResults.value = model
    }

    // True when the current tags differ from the initial ones, ignoring order.
    suspend fun tagsChanged(): Boolean {
        val tags = withContext(dispatcher) { selectedTags.filterIsInstance<TagItem>() }
        // Sets drop both order and duplicates, so selected [A, B, B] against initial [B, A] gives
        // false.
        return tags.toSet() != initialTags.toSet()
    }

    fun refreshTags() {
        // Launching on Main lets callers on any thread trigger the refresh, because setting value
        // must happen on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            tagsTrigger.value = Unit
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun sendEvent(event: JourneyEvent) {
        // Sets value directly, so this must be called on the main thread.
        tagEventSink.value = event
    }

}
