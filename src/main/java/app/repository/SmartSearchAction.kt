/*
 * Sends a smart search request to the search API, built from the query text, the location's
 * latitude and longitude, and an optional type.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.SmartSearchRequest
import com.steps.app.steps.v3.ui.model.latLng.LatLng

class SmartSearchAction(private val repository: SearchRepository, private val location: LatLng, private val query: String, private val type: String?) {
    suspend operator fun invoke() = repository.api.smartSearch(SmartSearchRequest(query, location.latitude, location.longitude, type))
}
