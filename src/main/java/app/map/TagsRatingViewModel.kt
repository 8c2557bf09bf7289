package app.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.analytics2.ScopedEventTracker
import app.sheet2.BaseViewModel
import app.swipe.ObservableLiveData
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.step.Place
import com.steps.app.steps.v3.ui.model.tag.TagsPermission
import java.util.function.Function
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import models.MapRepository
import models.StepRepository
import models.UserRepository

class TagsRatingViewModel(
    savedStateHandle: SavedStateHandle,
    val stepRepository: StepRepository,
    val mapRepository: MapRepository,
    val userRepository: UserRepository,
    val tagEvents: ScopedEventTracker,
    val workManager: WorkManager,
    val defaultDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
    val json: Json,
) : BaseViewModel() {
    var stepId: String? = null
    var map: StMap? = null
    var place: Place? = null

    val args = savedStateHandle.get<TagsAndRatingParams>("OBJECT")
    /** The list's rows: the place's chosen tags, then each category's header, its tags (each chosen or not) and its add row. */
    @JvmField val selectedTags = ArrayList<AuthMethod>()
    var tagsPermission: TagsPermission = TagsPermission.UNDEFINED
    val tagCategories = MutableLiveData<List<JourneyTagCategory>>()

    var job: Job? = null
    var isFromStepProfile: Boolean = false

    val state = MutableLiveData(RatingTagsModel())

    /** The rows of the tags list that the screen shows. */
    val events = MutableLiveData<List<AuthMethod>>()
    val eventChannel = ObservableLiveData<Event>()

    val initialTags: MutableList<JourneyTag> = mutableListOf()

    init {
        if (args != null && stepId == null) {
            // Set before launching, so the loading state shows before the step lookup finishes.
            state.value = state.value?.copy(isLoadingStep = true)

            isFromStepProfile = args.isFromStepProfile
            stepId = args.stepId
            state.value = state.value?.copy(
                showBackArrow = isFromStepProfile,
                description = if (isFromStepProfile) null else R.string.stepic_description_for_adding_place
            )

            viewModelScope.launch {
                // Any result that is not a Step leaves place null. Then no map loads, but the
                // loading flag is still cleared below.
                val step = stepRepository.getPlace(args.stepId)
                place = step
                place?.let { loadPlaceTags(it, true) }
                state.value = state.value?.copy(isLoadingStep = false)
                // The screen's shown report, as the first commit's LoadPlaceAction sends it once the tags load.
                launch { LoadMapInfoLambda(this@TagsRatingViewModel)() }

            }
        }
    }

    /** The place's map, as loadPlaceTags loads it first. */
    suspend fun loadPlaceData(place: Place) = loadMap(place)

    /** The tags of the map [mapId], each chosen as the place has it, grouped by category into the list with the map's categories. */
    suspend fun loadMapTags(mapId: String) {
        val mapWithTags = mapRepository.getMap(mapId)
        val tags = mapWithTags?.tagsObjects.orEmpty().map { tag ->
            JourneyTag(tag.id, tag.name, tag.category, tag.categoryId, tag.categoryPriority, tag.stepsCount,
                selectedTags.any { it is JourneyTag && it.id == tag.id && it.isSelected }, null, tag.priority)
        }
        ReloadWithPermissionLambda(this, tags, mapWithTags?.categories.orEmpty())()
    }

    /** Shows the list again with the place's chosen tags. */
    suspend fun triggerTagRefreshAction() = reload()

    private suspend fun loadMap(place: Place) {
        // A place without a mapId leaves map null, which later empties the selected tag ids and
        // makes publishTags do nothing.
        place.mapId?.let {
            map = mapRepository.getMap(it)
        }
    }

    /**
     * No map gives no tags. With full tag permission every selected tag is kept. Otherwise only
     * tags among the map's selected tags are kept.
     */
    private suspend fun filteredSelectedTags(): List<JourneyTag> {
        val map = map ?: return emptyList()
        val chosen = withContext(defaultDispatcher, SelectedTagsFilter(this, null) as suspend CoroutineScope.() -> List<JourneyTag>)
        return if (map.hasAllTagsPermissions()) chosen else chosen.filter { it.id in map.selectedTags.orEmpty() }
    }

    suspend fun selectedTagIds(): List<String> =
        filteredSelectedTags().map { it.id }

    /**
     * Compared as sets, so order and duplicates do not count as changes.
     */
    suspend fun hasTagChanges(): Boolean =
        filteredSelectedTags().toSet() != initialTags.toSet()

    /** Done: changed tags are saved (EditPlaceTagsWorker), else the screen closes; then the button stops loading. */
    suspend fun doRefreshAction(stepId: String) = RefreshStateLambda(this, stepId)()

    /** The add-category tap, reported with the map. */
    suspend fun prepareAddCategory() = RefreshMapAction(this)()

    /** The add-tag tap in [category], reported with the map. */
    suspend fun savedTagsTask(category: String) = SearchPlaceAction(this, category)()

    /** Opens the category editor on [category] with the tags that the list shows in it. */
    suspend fun recentTagsTaskCategory(mapId: String, category: JourneyTagCategory) = LoadAndPostListLambda(this, mapId, category)()

    /** Toggles [item]'s selection, then shows the rows again (a tag row's tap, ClickActionListener). */
    suspend fun toggleItemLambda(item: JourneyTag) = ToggleItemLambda(this, item)()

    /** Shows the rows of [selectedTags] (TagsPublisher), and the add button to one who may add categories. */
    suspend fun reload() {
        withContext(mainDispatcher, TagsPublisher(this, null) as suspend CoroutineScope.() -> Unit)
        state.value = state.value?.copy(isAddCategoryVisible = map?.hasAllTagsPermissions() == true)
    }

    suspend fun publishTags() {
        // Runs on the main dispatcher because state.value and eventChannel.value are set here.
        withContext(mainDispatcher) {
            val currentMap = map
            val currentStepId = stepId
            when {
                currentMap == null -> Unit
                currentMap.hasAllTagsPermissions() ->
                    editPlaceTagsCoroutine(this@TagsRatingViewModel, currentStepId.orEmpty())
                else -> {
                    val mapId = currentMap.id.orEmpty()
                    state.value = state.value?.copy(isLoadingStep = true)
                    val setId = currentStepId
                    // Without a step id nothing is sent, and only the loading flag is reset.
                    if (setId == null) {
                        state.value = state.value?.copy(isLoadingStep = false)
                    } else {
                        stepRepository.updatePlaceTags(setId, HashSet(selectedTagIds()))
                            .onSuccess {
                                // Only an StMap result is sent to the UI. The loading flag is
                                // cleared either way.
                                val finalMap = mapRepository.getMap(mapId)
                                state.value = state.value?.copy(isLoadingStep = false)
                                if (finalMap is StMap) {
                                    eventChannel.value = UpdateMap(finalMap)
                                }
                            }
                            .onError {
                                // The loading flag is cleared on failure too, so the UI does not
                                // stay stuck loading.
                                state.value = state.value?.copy(isLoadingStep = false)
                                eventChannel.value = ShowToast(R.string.stepic_retry_later)
                            }
                    }
                }
            }
        }
    }
}
