/*
 * Forwards map gestures and pin-card actions from the search and pin-card callbacks to the
 * fragment's MapViewModel. Most calls map one to one onto a view model method or a
 * navigationEvents entry. Pin opens and saves also pass the fragment's current zoom and viewport
 * corners. Sharing runs in viewModelScope, while link clicks run in the fragment's lifecycleScope.
 */
package app.map2

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.explore.model.MapPinCardListener
import app.map.marker.MarkerDragListener
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import geo.toLatLng
import kotlinx.coroutines.launch
import app.place.LogGroup
import app.place.k
import app.map2.ShareCeliacEvent as OpenPlaceScreen
import app.place.PlaceParams
import search.SearchListener
import search.SearchStatus

class MapEventListener(private val fragment: MapFragment) : SearchListener,
    MapPinCardListener {
    /**
     * A gesture start, cancel and finish report STARTED with the position, CANCELED with null, and
     * FINISHED with the position.
     */
    override fun onMapTouchStarted(latLng: LatLng) {
        fragment.viewModel.onAddressStateChanged(latLng, SearchStatus.STARTED)
    }

    /**
     * Zoom in, zoom out and scroll all go to onZoomChanged, told apart only by the "zoom_in",
     * "zoom_out" and "scroll" labels.
     */
    override fun onZoomOut(latLng: LatLng) =
        fragment.viewModel.onZoomChanged("zoom_out", latLng.latitude, latLng.longitude)

    /**
     * The view model receives the viewport (zoom2 plus northeast and southwest corners) along with
     * the card.
     */
    override fun onPinOpened(pinCard: MapPinCard) {
        fragment.viewModel.onPinCardClicked(
            fragment.zoom2,
            fragment.northeastCorner.toLatLng(),
            fragment.southwestCorner.toLatLng(),
            pinCard
        )
    }

    override fun onMapMoveCanceled() {
        fragment.viewModel.onAddressStateChanged(null, SearchStatus.CANCELED)
    }

    override fun onMapScrolled(latLng: LatLng) =
        fragment.viewModel.onZoomChanged("scroll", latLng.latitude, latLng.longitude)

    override fun onPinSaved(pinCard: MapPinCard) {
        fragment.viewModel.onPinSaveClicked(
            fragment.zoom2,
            fragment.northeastCorner.toLatLng(),
            fragment.southwestCorner.toLatLng(),
            pinCard
        )
    }

    override fun onPinShared(pinCard: MapPinCard) {
        // Launched in viewModelScope, so the continuation is not cancelled when the fragment's
        // view goes away.
        fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.placeCardClickContinuation(pinCard)
        }
    }

    /**
     * Opens the place screen when the map is a GF map and the card has a location id. Otherwise it
     * enables sharing and emits ShareObjectsEvent.
     */
    override fun onPinRemoved(step: MapPinCard) {
        fragment.viewModel.apply {
            if (mapState.map.isGfMap() && step.locationId() != null) {
                val placeParams = PlaceParams(
                    locationId = step.locationId()!!,
                    mapId = mapState.map.id,
                    savedPinContextId = step.contextId,
                    savedPinContextType = step.contextType,
                    openedFrom = "place_card",
                    placeProfileInstance = LogGroup.GROUP_MAP,
                    placeType = if (searchQueryLiveData.value.isNullOrEmpty()) {
                        "map_place"
                    } else {
                        "map_place_via_search"
                    }
                )
                navigationEvents.k(
                    OpenPlaceScreen(
                        buildShareData(step, null),
                        placeParams
                    )
                )
            } else {
                shareEnabledLiveData.k(true)
                navigationEvents.k(ShareObjectsEvent(buildShareData(step, null)))
            }
        }
    }

    override fun onMapIdle() = Unit

    override fun onZoomIn(latLng: LatLng) =
        fragment.viewModel.onZoomChanged("zoom_in", latLng.latitude, latLng.longitude)

    /**
     * Emits ShowFollowingUsers with the card and the current map id.
     */
    override fun onPinDirections(step: MapPinCard) {
        fragment.viewModel.navigationEvents.k(
            ShowFollowingUsers(
                step,
                fragment.viewModel.mapState.map.id
            )
        )
    }

    override fun onLinkClicked(emoji: String, title: String) {
        // Tied to the fragment's lifecycleScope, so the deeplink handling stops if the fragment is
        // destroyed.
        fragment.lifecycleScope.launch {
            fragment.handleProfileDeeplinkClick(emoji, title)
        }
    }

    override fun onMapMoveFinished(latLng: LatLng) {
        fragment.viewModel.onAddressStateChanged(latLng, SearchStatus.FINISHED)
    }

    override fun onRouteTargetChanged(toLatLng: LatLng) = Unit
}
