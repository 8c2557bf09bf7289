package app.repository

import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.search.Search
import com.steps.app.steps.v3.ui.model.search.SmartSearchWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a smart search on the IO dispatcher and packs its parts into one wrapper. The response's
 * pin cards are saved. Its location becomes an "area" Search stamped with the user's current
 * position and passed to updateSearch. Its category is returned only when a category with that id
 * is already stored.
 */
suspend fun SearchRepository.searchArea(
    query: String,
    placeId: String?,
    latLng: LatLng
): SmartSearchWrapper = withContext(Dispatchers.IO) {
    val currentLocation = locationManager.getCurrentLocation()
    val result = safeApiCall.safeCall(SmartSearchAction(this@searchArea, latLng, query, placeId)::invoke)
    val smartSearch = result.data
    val categories = smartSearch?.category?.toRoom()?.toModel()
    val tags = smartSearch?.tags?.toRoom()?.toModel()
    val isFollowedCategory =
        categoriesDao.findCategory(categories?.id ?: "") != null
    val errorMsg = result.errorMessage
    val location = smartSearch?.location
    val pinCards = smartSearch?.pinCardList?.map { it.toRoom().toModel() }
    if (!pinCards.isNullOrEmpty()) {
        pinCards.forEach { pinCardDao.savePinCard(it.toRoom(), false) }
    }
    val search = location?.let {
        Search(
            id = location.googlePlaceId,
            title = location.title,
            lat = location.coordinates?.lat,
            lng = location.coordinates?.lon,
            resultType = "area",
            placeId = location.googlePlaceId,
            userLat = currentLocation.latitude,
            userLon = currentLocation.longitude,
            areaInfo = location.toModel()
        )
    }

    // Only a response that has a location reaches updateSearch.
    search?.let { updateSearch(search, true, placeId) }
    // A response without data still yields a wrapper, with null search, category and tag, an empty
    // pin card list and the error message.
    return@withContext SmartSearchWrapper(
        search = search,
        category = if (isFollowedCategory) categories else null,
        isNearby = smartSearch?.isNearby,
        pinCards = pinCards ?: listOf(),
        tag = tags,
        error = errorMsg
    )
}
