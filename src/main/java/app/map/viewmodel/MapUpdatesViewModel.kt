/*
 * Pages through the activity updates of the map named by the saved object and holds them in
 * MapState. loadPosts fetches one page with the stored cursor, appends it and keeps the next
 * cursor; the first page, marked by an empty cursor, also sets the count and the empty flag and
 * reports the show event. reload starts over, removal lowers the count, and other methods send
 * actions or analytics events.
 */
package app.map.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.SessionTracker
import app.analytics2.UserEventTracker
import app.events.NotificationsEvents
import app.place.LogGroup
import app.place.PlaceParams
import models.ActivityRepositoryContract
import models.MapRepository
import app.sheet2.StateViewModel
import app.steps.parcelable.ActivityHandleState
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel
import androidx.work.WorkManager
import com.steps.app.steps.v3.domain.model.ListWithCursor
import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A null list means nothing is loaded yet; reload sets it back to null.
 */
class MapUpdatesViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: ActivityRepositoryContract,
    private val notificationsEvents: NotificationsEvents,
    internal val mapUpdatesEvents: SessionTracker,
    internal val mapRepository: MapRepository,
    private val tileEvents: UserEventTracker,
    workManager: WorkManager,
    json: Json
) : StateViewModel<MapState, MapUpdatesViewModel.Action>(MapState(mapUpdates = null, activitiesCount = 0)) {

    /**
     * Without this object, or without its map id, loadPosts does nothing.
     */
    private val savedObject: MapInfo? = savedStateHandle.get<MapInfo>("OBJECT")
    /**
     * An empty string marks the first page; null, taken from a page's cursor, stops further loads
     * until reload.
     */
    private var cursor: String? = ""
    private var loadJob: Job? = null

    init {
        loadPosts()
        // The handle keeps the object, so a view model built again from this handle loads too.
    }

    fun openGroupMap(stepId: String?, mapUpdate: MapUpdateModel?) {
        val locationId = mapUpdate?.fullPost?.locationId
        val mapId = mapUpdate?.fullPost?.mapId ?: mapUpdate?.mapId
        val handlerData = stepId ?: mapUpdate?.step?.id ?: mapUpdate?.fullPost?.stepId

        // Opens the profile only with a location id or a step id; the step id falls back from the
        // argument to the update's step, then its post.
        if (!locationId.isNullOrEmpty() || !handlerData.isNullOrEmpty()) {
            sendAction(
                OpenPlaceProfile(
                    PlaceParams(
                        locationId = locationId.orEmpty(),
                        mapId = mapId,
                        stepId = handlerData,
                        savedPinContextType = LogGroup.GROUP_MAP.name
                    )
                )
            )
        }
    }

    fun loadPosts() {
        val mapId = savedObject?.mapId ?: return
        val cursor = this.cursor ?: return
        // A running load wins; this call is dropped rather than queued.
        if (loadJob?.isActive == true) return

        sendAction(LoadingChanged(true))

        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            when (val response = repository.fetchActivitiesPage(mapId, cursor)) {
                is ResultWrapper.Success -> {
                    val data = response.value
                    if (data != null) {
                        // The local copy of cursor, taken before launch, tells whether this page
                        // is the first.
                        val isInitialLoad = cursor == ""
                        this@MapUpdatesViewModel.cursor = data.cursor

                        // Only the first page sets the count and reports the show event
                        if (isInitialLoad) {
                            // A missing total leaves the stored count as it was.
                            data.totalCount?.toInt()?.let { count ->
                                updateState { copy(activitiesCount = count) }
                            }

                            viewModelScope.launch {
                                notificationsEvents.sendMapsActivityShowEvent(
                                    updatesNum = data.totalCount?.toInt() ?: 0,
                                    mapId = mapId,
                                    mapName = savedObject?.mapName.orEmpty()
                                )
                            }

                            // The empty flag comes from the first page only; later pages never set
                            // or clear it.
                            sendAction(EmptyChanged(data.items.isEmpty()))
                        }

                        val updatedList = data.items
                        // The first page starts from no list, so it is appended to an empty one.
                        val oldList = currentState.mapUpdates.orEmpty()
                        updatedList.size - oldList.size
                        // Example: 20 stored updates plus a page of 10 give 30, in fetch order.
                        updateState { copy(mapUpdates = oldList + updatedList) }

                        sendAction(LoadingChanged(false))
                    }
                }

                is ResultWrapper.GenericError -> {
                    // The cursor stays as it was, so a later loadPosts retries the same page.
                    sendAction(LoadingChanged(false))
                    sendAction(Error(response.error))
                }
            }
        }
    }

    /** Loads the updates again from the first page. */
    fun reload() {
        // Cancelling first lets loadPosts start at once instead of returning because a job is
        // active.
        loadJob?.cancel()
        cursor = ""
        updateState { copy(mapUpdates = null) }
        loadPosts()
    }

    fun decrementActivitiesCount() {
        // Example: from 1 the count becomes 0 and the empty flag is sent; only an exact 0 sends
        // it.
        val count = currentState.activitiesCount - 1
        if (count == 0) sendAction(EmptyChanged(true))
        updateState { copy(activitiesCount = count) }
    }

    fun removeMapUpdate(mapUpdateId: String) {
        // Works on a copy; an unknown id or no list changes neither list nor count.
        currentState.mapUpdates?.toMutableList()?.also { newList ->
            newList.find { it.id == mapUpdateId }?.let {
                newList.remove(it)
                updateState { copy(mapUpdates = newList) }
                decrementActivitiesCount()
            }
        }
    }

    fun sendMapNameEvent(mapId: String, tagName: String?, sourceType: ActivityHandleState) {
        viewModelScope.launch {
            val map = mapRepository.getMap(mapId)
            // Without a map or its name no event is sent; a missing tag goes out as N/A.
            map?.name?.let { mapName ->
                withContext(tileEvents.dispatcher) {
                    tileEvents.sendMapOpenedEvent(
                        mapId = mapId,
                        mapName = mapName,
                        tagName = tagName ?: "N/A",
                        tileSourceType = sourceType
                    )
                }
            }
        }
    }

    /** A one-time event of the map updates screen. */
    abstract class Action
}
