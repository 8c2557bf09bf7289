/*
 * Looks up a place, by place id or by query text with coordinates, through the repository's safe
 * API call on its IO dispatcher. Any returned card is stored in the pin card DAO, and a success is
 * then turned into a model card, while a GenericError is passed on unchanged.
 */
package app.mapsearch.ui

import app.repository.PlaceToLocationRequest
import app.repository.SearchRepository
import com.steps.app.steps.v3.data.model.request.PlaceToLocationBody
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

/** Turns a searched place (by place id, or by name and coordinates) into a location's pin card. */
object ViewFinder {
    suspend fun searchPlaces(
        repository: SearchRepository,
        placeId: String?,
        searchSource: String,
        query: String?,
        lat: Double?,
        lng: Double?,
        category: String,
        mapId: String?,
    ): ResultWrapper<MapPinCard> {
        val body = PlaceToLocationBody(placeId, query, searchSource, lat, lng)
        val result = repository.safeApiCall.callSafely(repository.ioDispatcher,
            PlaceToLocationRequest(repository, category, null, mapId, null, body)::invoke)
        // Storage happens before the result is mapped, so a card that is present is kept whichever
        // branch follows.
        result.data?.toRoom()?.let { repository.pinCardDao.savePinCard(it, false) }
        // A success goes through toRoom and then toModel, so the returned card has the same shape
        // as a stored one.
        return when (result) {
            is ResultWrapper.GenericError -> result
            is ResultWrapper.Success -> ResultWrapper.Success(result.value.toRoom().toModel())
        }
    }
}
