/*
 * Saves or unsaves a map location on the server, depending on saveRemote, and returns the API
 * response directly. No local storage is touched, and errors are not caught here.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.SaveLocationResponse
import com.steps.app.steps.v3.data.model.request.LocationBody

class SaveLocationRequest(
    private val saveRemote: Boolean,
    private val repository: MapPinCardRepository,
    private val body: LocationBody,
) {
    suspend operator fun invoke(): SaveLocationResponse {
        return if (saveRemote) {
            repository.api.saveUserMapLocation(body)
        } else {
            repository.api.unsaveUserMapLocation(body)
        }
    }
}
