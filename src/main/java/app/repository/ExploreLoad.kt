/*
 * Loads the explore maps around a location and caches them in the map DAO. On an uncached request
 * it records the order of their ids in preferences. It may also store a recommendation, then
 * returns the error or the mapped model.
 */
package app.repository

import app.preferences.SettingsRepository
import com.steps.app.steps.v3.data.model.apiResponse.ExploreMapResponse
import com.steps.app.steps.v3.domain.model.ExploreModel
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class ExploreLoad(private val repository: MapRepositoryImpl, private val cacheKey: String?, private val location: LatLng, private val locale: String) {
    suspend operator fun invoke(): ResultWrapper<ExploreModel> {
        val result = repository.safeApiCall.safeCall { repository.api.exploreMaps(location.latitude, location.longitude, cacheKey, null) }
        val data = result.data
        val maps: List<ExploreMapResponse> = (data?.maps ?: emptyList())
        // The order is saved only when there is no cacheKey, under the "explore" key. Maps with a
        // null id are stored as "".
        if (cacheKey == null) {
            // Remember the order of the explore maps by their ids
            val orderRepo = repository.mapsOrderRepository
            ListSerializer(String.serializer()).let { serializer ->
                orderRepo.preferences.edit().putString("explore", orderRepo.json.encodeToString(serializer, maps.map { it.id ?: "" })).apply()
            }
        }
        // This cast throws if preferencesHelper is not a SettingsRepository.
        val rep = repository.preferencesHelper as SettingsRepository
        (if (rep.getLastRecommendation().isNullOrEmpty()) maps.firstOrNull { it.isPremium == true && it.isFollow() } else null)?.let {
            rep.setStringValue(it.id)
        }
        // Maps are cached before the error check, so a failed call with no data saves nothing.
        if (maps.isNotEmpty()) repository.mapDao.saveMaps(ArrayList(maps.map { it.toRoom() }))
        if (result is ResultWrapper.GenericError) return result
        if (result is ResultWrapper.Success) return ResultWrapper.Success(value = data?.toExploreModel() ?: ExploreModel())
        throw NoWhenBranchMatchedException()
    }
}
