/*
 * Chooses the query by the screen that opened the search: a HomeEvent builds bounds plus an
 * optional category, and a MapEvent builds bounds, tags and map id, each calling a different
 * repository fetch on the IO dispatcher. A successful response becomes StepItem entries. It may
 * gain a share entry, and its cursor is stored before the list is published.
 */
package app.map2

import app.explore.model.IndexedItem
import app.explore.model.ShareToInstagram
import app.explore.model.StepItem
import app.repository.MapPinCardRepository
import app.repository.fetchMapPlacesCoroutine
import app.repository.fetchMapPlacesCoroutine2
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.categories.Categories
import com.steps.app.steps.v3.ui.model.map.StMap
import kotlin.random.Random
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Loads pins for the current bounding box and publishes them as the card list. A failed fetch is
 * sent as an ErrorState action and leaves the card state untouched.
 */
suspend fun loadMapPinsJob(
    mapViewModel: MapPinCardViewModel,
    searchState: PlacesListParams,
    categories: Categories?,
) {
    // A missing or empty list is set to null before fetching, while a non-empty list stays shown
    // until the response replaces it.
    val cards = mapViewModel.stateFlow.value.cards
    if (cards == null || cards.isEmpty()) {
        mapViewModel.updateState(listTransform { null })
    }
    // The cast brings the repository's fetch functions and ioDispatcher into scope for both
    // branches.
    val resp = with(mapViewModel.mapPlacesRepository as MapPinCardRepository) {
        when (val fromScreen = searchState.fromScreen) {
            is HomeEvent -> {
                // An explicit categories argument wins over the HomeEvent's category, and with
                // neither, category_id is left out of the query.
                val id = categories?.id ?: (fromScreen as? HomeEvent)?.category?.id
                val queryParams = buildMap {
                    put("top_left_lat", searchState.topLeftLat.toString())
                    put("top_left_lon", searchState.topLeftLon.toString())
                    put("bottom_right_lat", searchState.bottomRightLat.toString())
                    put("bottom_right_lon", searchState.bottomRightLon.toString())
                    id?.let { put("category_id", it) }
                }
                withContext(ioDispatcher) {
                    fetchMapPlacesCoroutine(queryParams)
                }
            }

            is MapEvent -> {
                // Tags are sent as a JSON array string; takeIf only drops an empty string, so an
                // empty tag list still encodes as "[]" and is sent.
                val tags = with(mapViewModel) {
                    json.encodeToString(
                        ListSerializer(String.serializer()),
                        searchState.tags
                    ).takeIf { it.isNotEmpty() }
                }
                val queryParams = buildMap {
                    put("top_left_lat", searchState.topLeftLat.toString())
                    put("top_left_lon", searchState.topLeftLon.toString())
                    put("bottom_right_lat", searchState.bottomRightLat.toString())
                    put("bottom_right_lon", searchState.bottomRightLon.toString())
                    tags?.let { put("tags", it) }
                    put("map_id", fromScreen.mapId)
                }
                withContext(ioDispatcher) {
                    fetchMapPlacesCoroutine2(queryParams)
                }
            }
        }
    }
    when (resp) {
        is ResultWrapper.Success -> {
            val items = resp.value.items
                .map { item ->
                    StepItem(item, currentLocation = mapViewModel.locationManager.getCurrentLocation())
                }
                .toMutableList<IndexedItem>()
            // The share entry depends on the map id of the selected place's MapEvent, not on
            // searchState, so no entry is added without a selected place or when it came from a
            // HomeEvent.
            val map = mapViewModel.selectedPlace?.let { searchWallViewState ->
                (searchWallViewState.fromScreen as? MapEvent)?.mapId?.let {
                    StMap(it)
                }
            }
            if (map != null && map.isGfMap()) {
                val rss = mapViewModel.stringArrayResourceProvider
                val igScreenOffset = rss.getStringArray(R.array.ig_screen_offset)
                val igImages = rss.getStringArray(R.array.ig_images)
                val randomIndex = Random.nextInt(igImages.size)
                val randImageUrl = igImages.getOrNull(randomIndex) ?: ""
                val screenOffsetUrl = igScreenOffset.getOrNull(randomIndex) ?: ""
                // As with feature selection, more than three items put the share entry at index 3,
                // and fewer append it.
                if (items.size > 3) {
                    items.add(3, ShareToInstagram(randImageUrl, screenOffsetUrl))
                } else {
                    items.add(ShareToInstagram(randImageUrl, screenOffsetUrl))
                }
            }
            // The response cursor is stored in selectedLocationId before the list is published.
            mapViewModel.selectedLocationId = resp.value.cursor
            mapViewModel.updateState(listTransform {
                // toList copies the mutable list, so state holds its own list.
                items.toList()
            })
        }

        is ResultWrapper.GenericError -> {
            mapViewModel.sendAction(ErrorState(resp.error))
        }
    }
}
