/*
 * Asks the API to reverse-geocode a latitude and longitude.
 */
package app.repository

class LocationFetch(private val repository: AppInfoRepository, private val latitude: Double, private val longitude: Double) {
    operator suspend fun invoke() = repository.api.reverseGeocode(latitude, longitude)
}
