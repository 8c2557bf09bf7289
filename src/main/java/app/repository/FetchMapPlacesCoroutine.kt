package app.repository

import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPlacesWrapper

/**
 * Loads a page of map places from the backend and converts them to pin cards,
 * keeping the cursor of the response.
 */
suspend fun MapPinCardRepository.fetchMapPlaces(attrs: Map<String, String>): ResultWrapper<MapPlacesWrapper> {
    // A GenericError is passed through unchanged; only a Success response is converted.
    return when (val result = safeApiCall.safeCall { api.getStepsByMap(attrs.mapValues { it.value.toString() }) }) {
        is ResultWrapper.GenericError -> result
        is ResultWrapper.Success -> {
            val response = result.value
            // The response cursor is kept so the caller can ask for the next page.
            val nextCursor = response.cursor
            val mapPins = response.items.map { it.toMapPinCard() }
            ResultWrapper.Success(MapPlacesWrapper(cursor = nextCursor, items = mapPins))
        }
    }
}
