/*
 * Wraps the state string in a request body, sends it as the location-permission state and returns
 * the raw response.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.LocationPermissionStateBody

class LocationPermissionLambda(
    private val repository: UserRepositoryImpl,
    private val state: String,
) {
    suspend operator fun invoke(): Any? {
        val body = LocationPermissionStateBody(state)
        return repository.api.updateLocationPermissionState(body)
    }
}
