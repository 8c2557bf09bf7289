/*
 * Sends the place name, address parts and body to the API to create a location. The API result is
 * returned as is, with no safeCall wrapping, so any exception reaches the caller.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.PlaceToLocationBody

class PlaceToLocationRequest(
    private val repository: SearchRepository,
    private val placeName: String,
    private val street: String?,
    private val city: String?,
    private val postalCode: String?,
    private val body: PlaceToLocationBody,
) {
    suspend operator fun invoke() = repository.api.createLocationFromPlace(
        placeName,
        street,
        city,
        postalCode,
        body
    )
}
