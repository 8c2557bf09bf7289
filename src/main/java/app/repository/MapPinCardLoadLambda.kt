/*
 * Fetches a pin card through safeCall, stores any returned data in the pin card store, and
 * converts a success into the UI model.
 */
package app.repository

import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.CoroutineScope

internal class MapPinCardLoadLambda(
    private val repository: SearchRepository,
    private val cardId: String,
    private val categoryId: String,
    private val sectionId: String,
    private val label: String?,
    private val imageUrl: String?,
    private val description: String?
) {
    suspend operator fun invoke(scope: CoroutineScope): ResultWrapper<MapPinCard> {
        return repository.safeApiCall.safeCall(MapPinCardFetchLambda(repository, cardId, categoryId, sectionId, label, imageUrl, description)::invoke).let { result ->
            val room = result.data?.toRoom()
            // Saving happens before the result kind is checked, so any result that carries data is
            // stored, not only a success.
            if (room != null) {
                repository.pinCardDao.savePinCard(room, false)
            }
            when (result) {
                is ResultWrapper.GenericError -> result
                is ResultWrapper.Success -> ResultWrapper.Success(result.value.toRoom().toModel())
            }
        }
    }
}
