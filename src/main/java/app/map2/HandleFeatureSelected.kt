/*
 * Handles a tapped map feature. It records the camera position for the pin card and starts
 * tracking, context-saving and continuation jobs that run on their own. It then reorders the
 * features so the selected one comes first and publishes that list on the main dispatcher. Finally
 * it builds the items, with a share entry on maps where isGfMap() holds, and shows them.
 */
package app.map2

import androidx.lifecycle.viewModelScope
import app.explore.model.IndexedItem
import app.explore.model.SelectFeatureMapPosition
import app.explore.model.ShareToInstagram
import app.explore.model.StepItem
import com.mapbox.geojson.Feature
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import kotlin.random.Random
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun handleFeatureSelected(
    mapViewModel: MapViewModel,
    selectedFeature: Feature,
    currentZoom: Double,
    currentCenterPoint: LatLng,
    selectedFeatures: List<Feature>
) {
    // Jobs launched on the view model's scope run concurrently with the rest of this function and
    // are not awaited before it returns.
    val coroutineScope = mapViewModel.viewModelScope
    // The location is read once, so the tracking request and every StepItem share the same
    // snapshot.
    val currentLocation = mapViewModel.locationManager.getCurrentLocation()
    val selectedPlace = selectedFeature.toPinCard()
    with(mapViewModel) {
        pinCardState = SelectFeatureMapPosition(currentZoom, currentCenterPoint)
    }
    coroutineScope.launch {
        cardTrackingRequest(selectedFeature, mapViewModel, currentLocation)
    }
    coroutineScope.launch {
        saveFeatureContext(mapViewModel, selectedFeature, currentZoom, currentCenterPoint)
    }
    coroutineScope.launch {
        sendPinCardContinuation(selectedPlace, mapViewModel)
    }
    mapViewModel.workManager.setAttachments(selectedPlace.attachmentList)
    val newList = selectedFeatures.sortedWith { o1, o2 ->
        when {
            o1 == null && o2 == null -> 0
            o1 == null -> -1
            o2 == null -> 1
            o1 is Comparable<*> -> @Suppress("UNCHECKED_CAST")
            (o1 as Comparable<Any>).compareTo(o2)

            else -> o1.toString().compareTo(o2.toString())
        }
    }.toMutableList()
    // Removing the selected feature by featureId and re-inserting it at index 0 keeps it first and
    // unduplicated. For example, sorted [A,B,C] with B selected becomes [B,A,C]; with no id match
    // it is just prepended.
    val index = newList.indexOfFirst { it.featureId() == selectedFeature.featureId() }
    if (index >= 0) {
        newList.removeAt(index)
    }
    newList.add(0, selectedFeature)
    withContext(mapViewModel.mainDispatcher) {
        mapViewModel.updateFeaturesAction(newList)
    }
    val places = newList.map {
        StepItem(it.toPinCard(), currentLocation, mapId = mapViewModel.getCurrentMapId())
    }
    val items = places.toMutableList<IndexedItem>()
    // Ids come only from StepItem entries, before any share entry is added, and a card without a
    // locationId gives an empty string.
    val list = items.filterIsInstance<StepItem>().map {
        it.card.locationId() ?: ""
    }
    if (mapViewModel.mapState.stMap.isGfMap()) {
        val rss = mapViewModel.stringArrayResourceProvider
        val igScreenOffset = rss.getStringArray(R.array.ig_screen_offset)
        val igImages = rss.getStringArray(R.array.ig_images)
        val randomIndex = Random.nextInt(igImages.size)
        val randImageUrl = igImages.getOrNull(randomIndex) ?: ""
        val screenOffset = igScreenOffset.getOrNull(randomIndex) ?: ""
        // With more than three items the share entry goes at index 3, so five places become place,
        // place, place, share, place, place; otherwise it is appended.
        if (items.size > 3) {
            items.add(3, ShareToInstagram(randImageUrl, screenOffset))
        } else {
            items.add(ShareToInstagram(randImageUrl, screenOffset))
        }
    }
    withContext(mapViewModel.mainDispatcher) {
        mapViewModel.showFeatureAction(
            placesId = list,
            feature = selectedFeature,
            items = items
        )
    }
}
