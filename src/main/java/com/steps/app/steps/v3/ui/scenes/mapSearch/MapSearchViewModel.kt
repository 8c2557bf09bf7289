/*
 * Drives a map search screen. It records the screen when created, loads the selected map by id
 * into stMap, and turns a chosen search result into a full Search before selecting it. loadSearch
 * uses a result as it is when it already has a map pin card. Otherwise it fetches the search by
 * location id, merges the fetched map, user and address fields into the given result, and sets
 * loadingState around the request. selectSearch stores the result and emits it on events1.
 */
package com.steps.app.steps.v3.ui.scenes.mapSearch

import an.SelectedMap
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.steps.app.steps.v3.domain.model.LatLng
import com.steps.app.steps.v3.domain.model.map.StMap
import com.steps.app.steps.v3.domain.model.search.Search
import gk.AnalyticsEvents
import gk.GeneralSearchEvents
import gk.PreviousScreen
import hk.ScreenNavigationTracker
import hp.RxSchedulers
import hq.c_2
import ip.EventLiveData
import lk.MapRepository
import lk.SearchRepository
import lk.UserRepository
import app.sheet2.BaseViewModel
import uk.MeasureSystemRepository

class MapSearchViewModel(
  private val searchRepository: SearchRepository,
  private val mapRepository: MapRepository,
  private val measureSystemRepository: MeasureSystemRepository,
  private val userRepository: UserRepository,
  previousScreen: PreviousScreen,
  private val events: AnalyticsEvents,
  private val generalSearchEvents: GeneralSearchEvents
) : BaseViewModel() {
  val searchResults = MutableLiveData<List<Search>>()
  val loadingState = MutableLiveData<Boolean>()
  val mapEvents = EventLiveData<Unit>()
  val cameraState = MutableLiveData<LatLng>()

  val events1 = EventLiveData<Search>()

  val clickEvents = EventLiveData<Search>()

  var search: Search? = null

  private var searchDisposable: c_2? = null
  private var mapDisposable: c_2? = null
  private var locationDisposable: c_2? = null

  init {
    (previousScreen as ScreenNavigationTracker).track("in_map_search")
  }

  var location: Location? = null
  var lastLocationId = ""

  var mapInfo: SelectedMap? = null

  var stMap: StMap? = null

  fun loadMap() {
    // Nothing is loaded until mapInfo has been set.
    val mapId = mapInfo?.mapId ?: return

    // Cancels the earlier map load so that a slower response cannot overwrite stMap after a newer
    // one.
    mapDisposable?.dispose()

    val disposable = searchRepository.getMap(mapId)
      .subscribeOn(RxSchedulers.io)
      .observeOn(RxSchedulers.main)
      .subscribe({ map ->
        stMap = map
    }, { err ->
    })
    mapDisposable = disposable
    addDisposable(disposable)
  }

  fun loadSearch(search: Search, locationId: String) {
    // The previous lookup is cancelled on both paths, so a pending fetch cannot later select an
    // older result.
    searchDisposable?.dispose()

    // A result that already has a pin card is selected at once, with no request and no change to
    // loadingState.
    if (search.mapPinCard != null) {
      selectSearch(search)
    } else {
      val local = searchRepository.getSearch(locationId, "MAP_SEARCH", "default_categories")
        .map<Search> { result: Search ->
          val newLocation = result.location

          val oldLocation = search.location

          // Keeps the other fields of the given search and takes mapId, mapInfo, userInfo and
          // mapPinCard from the fetched result.
          search.copy(
            mapId = result.mapId,
            mapInfo = result.mapInfo,
            userInfo = result.userInfo,
            mapPinCard = result.mapPinCard,
            location = if (newLocation == null) oldLocation else {
              // The fetched address fields are copied onto the old location. If the old location
              // is null, the merged search has no location even when one was fetched.
              oldLocation?.copy(
                postalCode = newLocation.postalCode,
                street = newLocation.street,
                streetNumber = newLocation.streetNumber,
                cityName = newLocation.cityName,
                countryName = newLocation.countryName)
            })

        }

      val disposable = local
        .subscribeOn(RxSchedulers.io)
        .observeOn(RxSchedulers.main)
        .doOnSubscribe { loadingState.value = true }
        .subscribe({ result ->
          loadingState.value = false
          selectSearch(result)
        }, { err ->
          loadingState.value = false
        })

      searchDisposable = disposable

      addDisposable(disposable)
    }
  }

  fun selectSearch(search: Search) {
    this.search = search

    // events1 fires on every selection, including a repeat of the same search.
    events1.event = search
  }
}
