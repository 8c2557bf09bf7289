/*
 * Loads pages of step insights sorted by distance from a location and collects them in
 * stepsLiveData. When a map is set, the query is also limited to that map and its creation-time
 * window. loadNearbySteps builds the query and cancels any nearby request still running. It then
 * runs the new one on the io scheduler and publishes the insights and map details on main.
 * loadStepLocation fetches a step's location and, on success, starts a nearby load from the user's
 * location.
 */
package com.steps.app.steps.v3.ui.scenes.mapProfile.insight

import androidx.lifecycle.MutableLiveData
import com.steps.app.steps.v3.domain.model.LatLng
import gk.BhwgEvents
import hp.RxSchedulers
import hq.c_2
import ip.EventLiveData
import j8.WorkManagerScheduler
import lk.MapRepository
import lk.StepRepository
import lk.UserRepository
import app.sheet2.BaseViewModel
import ym.MapInfo

class NewStepsInsightViewModel(
  val stepRepository: StepRepository,
  private val mapRepository: MapRepository,
  private val workManager: WorkManagerScheduler,
  private val userRepository: UserRepository,
  private val bhwgEvents: BhwgEvents
) : BaseViewModel() {
  val stepsLiveData: MutableLiveData<List<StepInsight>> = MutableLiveData()
  val mapLiveData: MutableLiveData<MapDetails> = MutableLiveData()
  val loadingLiveData = MutableLiveData<Boolean>()
  val pinsEvents = EventLiveData<InfoWindow>()

  val stepsEvents = EventLiveData<Unit>()

  val stepLocationLiveData = MutableLiveData<LatLng>()

  val errorEvents = EventLiveData<Unit>()

  val cameraEvents = EventLiveData<LatLng>()
  val selectionEvents = EventLiveData<InfoWindow>()

  private var stepsDisposable: c_2? = null
  private var nearbyDisposable: c_2? = null

  /**
   * While this is non-null, another page may be requested; once a response sets it to null,
   * loadNearbySteps returns without making a request.
   */
  private var cursor: String? = ""

  var tagIds: List<Int> = mutableListOf()

  private var currentMap: MapInfo? = null

  /**
   * The default callback fires stepsEvents as soon as the request is subscribed, before any
   * response arrives.
   */
  fun loadNearbySteps(latLng: LatLng, callback: () -> Unit = { stepsEvents.event = Unit }) {
    val cursor = cursor ?: return

    // Disposing the earlier request first means it can no longer append its page after this one
    // has started.
    nearbyDisposable?.dispose()

    val map = currentMap

    val params = hashMapOf(
      "cursor" to cursor,
      "map_id" to (map?.mapId ?: ""),
      "sort_by" to "near_location",
      "near_lat" to latLng.latitude.toString(),
      "near_lon" to latLng.longitude.toString())

    // Without a map, only the cursor and the location filter the query; with a map, its
    // creation-time bounds are also sent as strings.
    if (map != null) {
      params["min_created_at"] = map.minCreatedAt.toString()
      params["max_created_at"] = map.maxCreatedAt.toString()
    }

    nearbyDisposable = stepRepository.getStepsMap(params, emptyList(), listOf())
      .map { response -> response to latLng }
      .subscribeOn(RxSchedulers.io)
      .observeOn(RxSchedulers.main)
      .doOnSubscribe { callback() }
      .subscribe({ (response, _) ->
        // The next request asks for the following page; a null cursor ends paging.
        this.cursor = response.cursor
        val insights = response.insights

        val stepsInsights = stepsLiveData.value
        // The first page replaces a null value, and later pages are appended: 20 existing insights
        // plus 10 new ones gives 30.
        val newStepsInsights = if (stepsInsights == null) {
          insights
        } else {
          stepsInsights + insights
        }

        stepsLiveData.value = newStepsInsights

        mapLiveData.value = response.map
      }, { errorEvents.event = Unit })

    nearbyDisposable?.let { addDisposable(it) }
  }

  fun loadStepLocation(userLocation: LatLng, stepId: String) {
    // The fetched location is not used; a success only triggers loadNearbySteps around
    // userLocation with the default callback.
    val disposable = stepRepository.getStepLocation(stepId)
      .subscribeOn(RxSchedulers.background)
      .unsubscribeOn(RxSchedulers.background)
      .observeOn(RxSchedulers.main)
      .subscribe({ _ ->
        loadNearbySteps(userLocation)
      }, {})

    addDisposable(disposable)
  }
}
