/*
 * Restores explore maps whose ids are stored as a JSON string list under the "explore" preference.
 * It then starts a nearby-places load for the given location and radius, whether or not saved ids
 * exist.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.latLng.LatLng
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class SavedExploreLoader(
    private val viewModelRef: MapViewModel,
    private val location: LatLng,
    private val radius: Double
) {

    suspend fun load() {
        val orderRepository = viewModelRef.orderRepository
        val savedJson = orderRepository.preferences.getString("explore", null)
        val savedIds = if (savedJson != null) {
            // A malformed string makes decodeFromString throw, which ends load before any
            // nearby-places load starts.
            orderRepository.json.decodeFromString(ListSerializer(String.serializer()), savedJson) as ArrayList<String>
        } else {
            null
        }
        if (savedIds == null) {
            viewModelRef.loadNearbyPlaces(location, radius, false)
            return
        }
        val savedMaps = withContext(viewModelRef.mapRepository.ioDispatcher) {
            loadMapsById(viewModelRef.mapRepository, savedIds)
        }
        // An empty lookup result leaves the current location list as it was, but the nearby load
        // below still runs.
        if (savedMaps.isNotEmpty()) {
            viewModelRef.locationLiveData.value = savedMaps
        }
        viewModelRef.loadNearbyPlaces(location, radius, false)
    }
}
