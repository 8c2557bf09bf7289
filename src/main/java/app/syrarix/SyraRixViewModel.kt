/*
 * Loads a map's insights into state and tracks the map itself. On creation it reads the map ID and
 * an optional context from saved state, logs an analytics event when a context is given, and
 * starts collecting map updates into currentMap. It then sets loading, fetches the insight once,
 * turns it into header and metric rows or sends an ErrorState action, and clears loading.
 */
package app.syrarix

import kotlinx.coroutines.flow.distinctUntilChanged
import app.analytics2.BaseEventReceiver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.sheet2.StateViewModel
import com.steps.app.steps.v3.data.model.apiResponse.InsightResponse
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import models.MapRepository

/**
 * ViewModel that manages the Insight Map state
 */
class SyraRixViewModel(
    savedStateHandle: SavedStateHandle,
    private val mapRepository: MapRepository,
    private val showEvents: BaseEventReceiver,
) : StateViewModel<SyraRixState, SyraRixViewModel.Action>(initialState = SyraRixState(false, null)) {
    val objectId: String

    private var loadJob: Job? = null

    init {
        // A missing OBJECT_ID falls back to an empty string, which is then passed to every
        // repository call.
        objectId = savedStateHandle.get<String>("OBJECT_ID") ?: ""
        val context: String? = savedStateHandle.get<String>("CONTEXT")
        if (context != null) {
            viewModelScope.launch {
                // The shown event is logged only if the map is found; a null name is logged as an
                // empty string.
                val map = mapRepository.getMap(objectId)?: return@launch
                showEvents.logMapInsightsShown(map.id, map.name ?: "", context)
            }
        }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // distinctUntilChanged drops consecutive equal emissions, so handleMapChange runs only
            // when the map changes.
            mapRepository.observeMap(objectId).distinctUntilChanged().collect(::handleMapChange)
        }
        updateState { copy(loading = true) }
        viewModelScope.launch {
            when (val insight = mapRepository.getMapInsight(objectId)) {
                is ResultWrapper.Success -> {
                    val arr = arrayListOf<InsightItem>()
                    val teamAlert: InsightResponse = insight.value
                    // Every row needs insightInfo for its interval. Rows go in the order header,
                    // views, steps, members, each only when its response exists: with insightInfo
                    // and only newStepsResponse, the list is a single STEPS row. Missing start or
                    // end keys become 0L.
                    if (teamAlert.insightInfo != null && teamAlert.interactionsResponse != null) {
                        arr.add(
                            InsightHeader(
                            value = teamAlert.interactionsResponse.changePercent,
                            lastDays = teamAlert.insightInfo.interval,
                            fromTime = teamAlert.insightInfo.thisInterval["start"] ?: 0L,
                            toTime = teamAlert.insightInfo.thisInterval["end"] ?: 0L
                        )
                        )
                    }
                    if (teamAlert.insightInfo != null && teamAlert.mapViewsResponse != null) {
                        arr.add(InsightOther(type = InsightType.VIEWS,
                            totalCount = teamAlert.mapViewsResponse.value,
                            pastDays = teamAlert.insightInfo.interval,
                            percent = teamAlert.mapViewsResponse.changePercent
                        ))
                    }

                    if (teamAlert.insightInfo != null && teamAlert.newStepsResponse != null) {
                        arr.add(InsightOther(type = InsightType.STEPS,
                            totalCount = teamAlert.newStepsResponse.value,
                            pastDays = teamAlert.insightInfo.interval,
                            percent = teamAlert.newStepsResponse.changePercent
                        ))
                    }

                    if (teamAlert.insightInfo != null && teamAlert.newMembersResponse != null) {
                        arr.add(InsightOther(type = InsightType.MEMBERS,
                            totalCount = teamAlert.newMembersResponse.value,
                            pastDays = teamAlert.insightInfo.interval,
                            percent = teamAlert.newMembersResponse.changePercent
                        ))
                    }
                    // Replaces uiList even when no row was built, so an empty list reaches the
                    // fragment.
                    updateState {
                        copy(uiList = arr)
                    }
                }
                is ResultWrapper.GenericError -> {
                    // On error, uiList is left unchanged and only an ErrorState action is sent.
                    sendAction(ErrorState(insight.error))
                }
            }
            // Runs after either branch, so loading is cleared on success and on GenericError.
            updateState { copy(loading = false) }

        }
    }


    var currentMap: StMap? = null

    /**
     * This keeps the latest StMap. A missing map (observeMap gives null) leaves currentMap unchanged.
     */
    private fun handleMapChange(state: StMap?) {
        if (state != null) {
            currentMap = state
        }
    }

    /**
     * Base of the actions sent to the fragment; ErrorState and OpenNewScreenAction extend it.
     */
    sealed class Action

}
