/*
 * Keeps the state for a paged list of steps near the user's current location on one map, and keeps
 * the map itself. Pages are fetched by cursor and appended to the private `steps` list, which is
 * the working copy; each change is published to state as a fresh copy of that list. The first four
 * steps of every page are then observed one by one, and each update replaces that step's item in
 * place, first without a user and then with the current user. Construction starts the first page
 * fetch and a one-time map load.
 */
package app.syrarix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.sheet2.StateViewModel
import errorhandling.ErrorManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.location.LocationManager
import models.MapRepository
import models.StepRepository
import models.UserRepository
import recommendation.RecommendationInteractor

class StepListViewModel(
    savedStateHandle: SavedStateHandle,
    private val stepRepository: StepRepository,
    private val mapRepository: MapRepository,
    internal val workManager: WorkManager,
    private val userRepository: UserRepository,
    private val recommendationInteractor: RecommendationInteractor,
    private val stepsLocationManager: LocationManager,
    internal val errorManager: ErrorManager,
    private val defaultDispatcher: CoroutineDispatcher
) : StateViewModel<InsightState, InsightAction>(InsightState(null, null, null)) {
    
    /**
     * The args stay in the handle, so a later instance built from the same handle reads them again.
     */
    private val args = savedStateHandle.get<OpenFragmentsInsightArgs>("OBJECT")
    /**
     * Holds the most recently launched step observation; loadStep reads it right after launching
     * to record it in stepJobs.
     */
    private var stepJob: Job? = null
    /**
     * Maps each step id to its observation job; when the same id is loaded again, the old job is
     * cancelled and its entry is replaced.
     */
    private val stepJobs = HashMap<String, Job>()
    private var loadJob: Job? = null
    /**
     * Empty means the first page, so the first fetch runs; null makes fetchSteps return before
     * doing anything, which is how a null next cursor ends paging.
     */
    private var cursor: String? = ""

    /** The next page's cursor; null or blank when there is none. */
    val nextPageKey: String? get() = cursor
    private var steps: MutableList<ItemBase> = mutableListOf()
    
    init {
        cursor = ""
        steps = mutableListOf()
        // The page fetch and the map load are both launched without waiting, so their results can
        // reach the state in either order.
        fetchSteps()
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Only the first value of the map flow is taken. A null map leaves liveMap unchanged,
            // and without args the lookup uses an empty id.
            val map = mapRepository.observeMap(args?.mapId ?: "").first()
            map?.also { updateState { copy(liveMap = map) } }
        }
        args?.also { insightArg ->
            updateState { copy(newStepInsightArguments = insightArg) }
        }
    }
    
    fun fetchSteps() {
        val myLatLng = stepsLocationManager.getCurrentLocation()
        val filter = HashMap<String, String>()
        // Returns here when cursor is null, before any placeholder is shown or any request is
        // made.
        filter.put("cursor", cursor ?: return)
        val newSteps = steps.toMutableList()
        // The shimmer placeholder is added only to a copy that is published to state, never to the
        // steps field itself.
        if (!newSteps.contains(ShimmerItem.INSTANCE)) {
            newSteps.add(ShimmerItem.INSTANCE)
            updateState { copy(steps = newSteps) }
        } else if (newSteps.isEmpty()) {
            val mSteps = listOf(ShimmerItem.INSTANCE, ShimmerItem.INSTANCE, ShimmerItem.INSTANCE, ShimmerItem.INSTANCE)
            updateState { copy(steps = mSteps) }
        }
        filter.put("map_id", args?.mapId ?: "")
        // Results are sorted by distance from the location read at the start of this method.
        filter.put("sort_by", "near_location")
        filter.put("near_lat", myLatLng.latitude.toString())
        filter.put("near_lon", myLatLng.longitude.toString())
        // With args, the search is limited to steps created between timeFrom and timeTo, sent in
        // their toString forms.
        args?.also { insightArg ->
            filter.put("min_created_at", insightArg.timeFrom.toString())
            filter.put("max_created_at", insightArg.timeTo.toString())
        }
        viewModelScope.launch {
            val resultList = mutableListOf<ItemBase>()
            // On success the returned cursor replaces the current one, so the next call asks for
            // the following page, or does nothing if that cursor is null.
            stepRepository.searchSteps(filter).onSuccess { list ->
                cursor = list.cursor
                list.steps.forEachIndexed { index, model ->
                    resultList.add(StepItem(model, null))
                    // Only indexes 0 to 3 of each page get a live observation; for a page of 10
                    // steps, 4 are observed and 6 keep their loaded data.
                    if (index < 4) loadStep(model.id)
                }
                // This page is appended to the earlier pages, which also drops the placeholder.
                steps = (steps + resultList).toMutableList()
                updateState { copy(steps = this@StepListViewModel.steps.toList()) }
            }.onFailure {
                // On failure the published list holds just the error item, because resultList is
                // still empty here. The steps field and the cursor keep their earlier values, so a
                // later call asks for the same cursor again.
                errorManager.toAppError("", it).apply { resultList.add(ErrorItem(this)) }
                updateState { copy(steps = resultList) }
            }
        }
    }
    
    /**
     * Each non-null emission replaces the item with the same id at its current position and
     * publishes. It then loads the current user and replaces the item again with the user
     * attached. Emissions for steps that are not in the list change nothing.
     */
    fun loadStep(stepId: String) {
        // Only one observation runs per step, because starting a new one for the same step
        // cancels the previous one.
        stepJobs[stepId]?.cancel()
        stepJob = viewModelScope.launch {
            stepRepository.observePlace(stepId).distinctUntilChanged().collect { step ->
                step?.also {
                    val newStep = StepItem(step, null)
                    steps.firstOrNull { it is StepItem && it.model.id == step.id }?.also { old ->
                        val pos = steps.indexOf(old)
                        if (pos >= 0) steps[pos] = newStep
                        updateState { copy(steps = this@StepListViewModel.steps.toList()) }
                    }
                    // This inner coroutine is launched in viewModelScope, not as a child of the
                    // observation, so cancelling the step's job does not cancel a user load that
                    // has already started.
                    viewModelScope.launch {
                        val currentUser = userRepository.loadUserFromDb()
                        run {
                            // The index is looked up again after the user load, because the list
                            // may have changed while it was suspended; a step that is no longer
                            // present is skipped.
                            steps.indexOfFirst { it is StepItem && it.model.id == step.id }.also { index ->
                                if (index >= 0) steps[index] =
                                    StepItem(step, currentUser)
                            }
                        }
                        updateState { copy(steps = this@StepListViewModel.steps.toList()) }
                    }
                }
            }
        }
        // Records the new job under the step id so that the next loadStep for that id can cancel
        // it.
        stepJob?.also { stepJobs[stepId] = it }
    }
    
}
