/*
 * Loads map places by passing the parameter map to getStepsByMap inside safeCall. An error wrapper
 * is returned as it is. On success, each DTO item becomes a MapPinCard and the cursor is kept for
 * the next page, all wrapped in MapPlacesWrapper.
 */
package app.repository

import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPlacesWrapper

class FetchMapPlacesCoroutine2(
    private val repo: MapPinCardRepository,
    private val params: Map<String, Any?>
) {
    private suspend operator fun invoke(): ResultWrapper<MapPlacesWrapper> {
        return when (val result = repo.safeApiCall.safeCall {
            // Every value is turned into a String; a null value becomes the text "null" and 5
            // becomes "5".
            repo.api.getStepsByMap(params.mapValues { it.value.toString() })
        }) {
            is ResultWrapper.GenericError -> result

            is ResultWrapper.Success -> {
                val cursor = result.value.cursor
                val data = result.value.items.map { dto -> dto.toMapPinCard() }

                ResultWrapper.Success(
                    MapPlacesWrapper(
                        cursor = cursor,
                        items = data
                    )
                )
            }
        }
    }
}
