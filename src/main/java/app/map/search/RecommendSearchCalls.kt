package app.map.search

import app.map.search.MapSearchViewModel as RecommendSearchViewModel
import app.recommendation.RecommendationRequiredData
import app.repository.SearchRepository
import app.util6.AppHelpers
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderData

/** Shows or hides the screen's progress while a search runs. */
data class LoadingState(val isLoading: Boolean) : RecommendSearchViewModel.Action

/** The recommend search's names for [SearchRepository.searchByContext], whose arguments come in this order. */
internal suspend fun SearchRepository.search(
    category: String, query: String, profileId: String?, latitude: String?, longitude: String?, northeastLat: String?,
    northeastLon: String?, southwestLat: String?, southwestLon: String?, zoom: String?
) = searchByContext(category, query, profileId, latitude, longitude, northeastLat, northeastLon, southwestLat, southwestLon, zoom)

/** The recommendation lists of [locationIds], asked in the context of [profileType] and [profileId]. */
internal suspend fun AppHelpers.Companion.fetchRecommendations(
    repository: models.MapPinCardRepositoryContract, locationIds: List<String>, mapId: String?, profileType: String, profileId: String?
) = repository.executeQuery(idList = locationIds, mapId = mapId, source = profileType, searchId = profileId, recContext = null)

/** The recommendation screen's arguments under the recommend search's names. */
internal fun RecommendationRequiredData(
    searchTitle: String?, stepId: String?, locationId: String?, refer: String?, mapid: String?, searchtype: String?,
    initial: RecommendationSliderData, createMap: Boolean
) = RecommendationRequiredData(searchTitle, stepId, locationId, mapid, refer, searchtype, initial, isMultipleCategories = createMap)
