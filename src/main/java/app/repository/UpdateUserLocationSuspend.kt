/*
 * Posts the given coordinates to the API as a UserLocationBody, passing longitude as lon and
 * latitude as lat.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.UserLocationBody

internal class UpdateUserLocationSuspend(private val repository: UserRepositoryImpl, private val latitude : Double, private val longitude : Double) {
    suspend operator fun invoke(): Unit {
        repository.api.postUserLocation(UserLocationBody(lon = longitude, lat = latitude))
    }
}
