package app.recommendation

import app.errors.handleError as report
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches the user's map status for [mapId]. Returns null when [mapId] is null or empty or no map is found.
 * Catches and reports errors, returning null in the error case.
 */
internal suspend fun fetchUserMapStatus(
    mapId: String?,
    viewModel: RecommendationViewModel,
): String? {
    if (mapId.isNullOrEmpty()) return null
    return try {
        val map = viewModel.mapRepository.getMap(mapId)
        map?.let {
            val cachedUser = viewModel.userRepository.getCachedUser()
            // Without a cached user, an empty id is passed.
            it.userStatus(cachedUser?.id.orEmpty())
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other failure is reported and turned into a null status.
        viewModel.errorManager.report(e)
        null
    }
}
