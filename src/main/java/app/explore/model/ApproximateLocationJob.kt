/*
 * Moves the map to the user's approximate location at zoom 14.0, and fetches the IP-based location
 * first only when no "ip_location" preference is stored yet. It can run directly or as a suspend
 * lambda, which ignores the scope.
 */
package app.explore.model

import kotlinx.coroutines.CoroutineScope

class ApproximateLocationJob(private val viewModel: PinViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        if (viewModel.locationPreferences.preferences.getString("ip_location", null) == null)
            viewModel.additionalRepository.fetchIpLocation("get_approximate_user_location")
        viewModel.onLocationSelected(zoom = 14.0, viewModel.locationPreferences.getIpLocation())
    }
}
