/*
 * Fetches the pin card for a place and caches it. It builds a PlaceToLocationBody from the place
 * fields and sends it through FetchMapPinCardRequest inside the repository's safe call. It stores
 * any card in the response through the pin card DAO and returns the card as a model.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.MapPinCardResponse
import com.steps.app.steps.v3.data.model.request.PlaceToLocationBody
import com.steps.app.steps.v3.domain.model.ResultWrapper

class FetchMapPinCard(
    private val placeId: String,
    private val title: String,
    private val address: String,
    private val latitude: Double?,
    private val longitude: Double?,
    private val repository: MapPinRepository,
    private val token: String,
    private val lang: String,
    private val userId: String,
    private val stepId: String
) {
    suspend operator fun invoke(): ResultWrapper<*> {
        val response = repository.safeApiCall.safeCall(
            FetchMapPinCardRequest(
                repository = repository,
                token = token,
                lang = lang,
                userId = userId,
                stepId = stepId,
                request = PlaceToLocationBody(placeId, title, address, latitude, longitude)
            )
        )
        
        // The cache is written before the result variant is checked, whenever data holds a
        // MapPinCardResponse; the false flag is passed to savePinCard.
        val pinCardResponse = response.data as MapPinCardResponse?
        val pinCardRoom = pinCardResponse?.toRoom()
        if (pinCardRoom != null) {
            repository.pinCardDao.savePinCard(pinCardRoom, false)
        }

        // An error is passed through; on success the value is converted again, through its Room
        // form, to a model.
        return when (response) {
            is ResultWrapper.GenericError -> response
            is ResultWrapper.Success<*> -> ResultWrapper.Success((response.value as MapPinCardResponse).toRoom().toModel())
        }
    }
}
