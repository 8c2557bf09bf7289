package app.map2

import app.place.LogGroup
import app.place.PlaceParams
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.withContext

/**
 * Обработчик тапа по карточке маркера.
 * Выбирает рекомендацию и открывает шаг.
 */
suspend fun MapViewModel.placeCardClickContinuation(card: MapPinCard) {
    // Карточка без targetMapId получает id текущей карты.
    if (card.cardData.targetMapId.isNullOrEmpty()) {
        card.cardData.targetMapId = mapState.currentMap.id
    }
    // The recommendation is selected off the main thread, and this function waits for it, so
    // selection always finishes before navigation.
    withContext(ioDispatcher) {
        selectRecommendation(card)
    }
    // A card without a location id is never opened, though its recommendation was already
    // selected.
    val locationId = card.locationId() ?: return
    // A card reached through a non-empty search query is opened under the search surface.
    val activeQuery = searchQueryLiveData.value
    val surface = if (activeQuery.isNullOrEmpty()) "map_place" else "map_place_via_search"
    val params = PlaceParams(
            locationId,
            mapState.currentMap.id,
            null,
            card.contextId,
            card.contextType,
            "place_card",
            LogGroup.GROUP_MAP,
            surface,
            card.recContext,
            card.categoryId
    )
    selectPinCard(card, true)
    navigationEvents.value = OpenStepOnClick(params)
}
