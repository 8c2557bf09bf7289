/*
 * Backs a step preview. loadStep fetches the preview for args.stepId on a background dispatcher,
 * then emits a LoadPlaceEffect for its place. openPlace turns the step's place into a
 * LocationAround and emits an OpenPlaceEffect carrying a snapshot of the current state, or
 * PlaceUnavailable when data is missing. args is lateinit and must be assigned before any of these
 * calls.
 */
package com.steps.app.steps.v3.ui.scenes.createPost.preview

import android.app.Application

import androidx.lifecycle.viewModelScope

import app.sheet2.BaseViewModel

import com.steps.app.steps.v3.domain.model.locationAround.LocationAround
import com.steps.app.steps.v3.domain.model.map.StMap
import com.steps.app.steps.v3.domain.model.step.StepPreview

import events.AnalyticsEvents
import events.ShowEvents

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.location.LocationManager as StepsLocationManager

import places.MapQuery

import previewmodel.LoadPlaceEffect
import previewmodel.OpenPlaceEffect
import previewmodel.PlaceOpenRequest
import previewmodel.PlaceUnavailable
import previewmodel.PreviewArgs
import previewmodel.PreviewEffect
import previewmodel.PreviewState

import repository.MapRepository
import repository.StepRepository
import repository.UserRepository

class PreviewStepViewModel(
    context: Application,
    private val stepRepository: StepRepository,
    private val userRepository: UserRepository,
    private val mapRepository: MapRepository,
    private val events: AnalyticsEvents,
    private val screenEvents: ShowEvents,
    private val stepsLocationManager: StepsLocationManager
) : BaseViewModel<PreviewState, PreviewEffect>() {

    private val metricsSource = "metrics"

    private var step: StepPreview? = null
    private var map: StMap? = null
    lateinit var args: PreviewArgs

    fun openPlace() {
        val place = step?.place
        val currentMap = map
        val currentArgs = args
        val mapKey = currentArgs.mapKey
        // All three are required. A missing place, map or map key ends in PlaceUnavailable, and no
        // request is built.
        if (place == null || currentMap == null || mapKey == null) {
            emit(PlaceUnavailable)
            return
        }
        val around = LocationAround(id = place.placeId,
            locationType = "place",
            placeId = place.placeId,
            displayAddress = place.title,
            lat = place.lat,
            lon = place.lon)
        emit(OpenPlaceEffect(
            PlaceOpenRequest(
                mapFragmentArgs = mapKey,
                selectedPlace = around,
                map = StMap(id = currentMap.id, name = currentMap.name, permissionsGates = currentMap.permissionsGates),
                selectedPostId = currentArgs.post?.id,
                mainPostId = currentArgs.post?.takeIf { it.isMain() }?.id
            ),
            buildState()
        ))
    }

    fun loadStep() {
        viewModelScope.launch(Dispatchers.Default) {
            // showMapOf runs in this Default-dispatcher coroutine, so its effect is emitted off
            // the main thread.
            step = stepRepository.getStepPreview(args.stepId)
            showMapOf()
        }
    }

    fun showMapOf() {
        // With no place, the query gets an empty id and null coordinates.
        val query = MapQuery(step?.place?.placeId ?: "", step?.place?.lat, step?.place?.lon, 1, null)
        emit(LoadPlaceEffect(query))
    }

    private fun buildState(): PreviewState {
        val user = userRepository.currentUser()
        return PreviewState(
            mapId = map?.id,
            mapName = map?.name,
            source = args.source,
            userId = user?.id,
            userName = user?.username,
            userRole = map?.userStatus(user?.id ?: ""),
            activeStepId = args.stepId,
            placeTitle = step?.place?.title,
            isCreator = user?.id == args.post?.creatorId
        )
    }
}
