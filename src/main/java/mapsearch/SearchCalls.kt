package mapsearch

import app.recommendation.RecommendationRequiredData
import app.repository.SearchRepository
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderData

/** The map search's names for [SearchRepository.loadMapPinCard]. */
internal suspend fun SearchRepository.getPinCard(cardId: String, source: String, queryCategory: String, searchContext: String?) =
    loadMapPinCard(cardId, source, queryCategory, searchContext)

/** The map search's names for [SearchRepository.searchByContext], whose arguments come in this order. */
internal suspend fun SearchRepository.searchByContext(
    context: String, query: String?, placeId: String?, lat: String?, lng: String?, northEastLat: String?,
    northEastLng: String?, southWestLat: String?, southWestLng: String?, zoom: String?
) = searchByContext(context, query.orEmpty(), placeId, lat, lng, northEastLat, northEastLng, southWestLat, southWestLng, zoom)

/** The recommendation screen's arguments under the map search's names, in the same order. */
internal fun RecommendationRequiredData(
    title: String?, cardCreator: String?, trackId: String?, index: String?, referenceTagForHide: String?,
    sid: String?, dataList: RecommendationSliderData, feedId: Boolean
) = RecommendationRequiredData(title, cardCreator, trackId, index, referenceTagForHide, sid, dataList, isMultipleCategories = feedId)
