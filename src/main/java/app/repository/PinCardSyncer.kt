/*
 * Fetches the pin card for an address pin from the API, stores it in the local pin card table, and
 * returns it as a UI model. Errors from the call are passed back unchanged.
 */
package app.repository

import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

class PinCardSyncer(
    private val repository: SearchRepository,
    private val mapKey: String,
    private val pinId: String,
    private val pinTitle: String,
    private val pinDescription: String?,
    private val pinType: String?,
    private val pinImage: String?,
) {
    suspend fun sync(): ResultWrapper<MapPinCard> {
        val wrapper =
            repository.safeApiCall.safeCall {
                repository.api.getAddressPinCard(
                    mapKey,
                    pinId,
                    pinTitle,
                    pinDescription,
                    pinType,
                    pinImage,
                )
            }

        // Saving happens only when the wrapper carries data, so a failed call leaves the stored
        // card untouched.
        val room = wrapper.data?.toRoom()
        room?.let { repository.pinCardDao.savePinCard(it, false) }

        return when (wrapper) {
            is ResultWrapper.GenericError -> wrapper
            is ResultWrapper.Success -> ResultWrapper.Success(wrapper.value.toRoom().toModel())
        }
    }
}
