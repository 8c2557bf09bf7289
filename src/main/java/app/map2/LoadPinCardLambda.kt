/*
 * Saves a pin card through the place repository. On success, the saved card's title, id and
 * highlight flag, together with the current map, go to a save coroutine launched in the view model
 * scope. A generic error is posted as a navigation event.
 */
package app.map2

import androidx.lifecycle.viewModelScope
import app.repository.MapPlaceRepository
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.launch

/**
 * Updates the pin card and continues with the updated card, or posts the error.
 */
class LoadPinCardLambda (
    private val card: MapPinCard,
    private val viewModel: MapViewModel
) {
    suspend operator fun invoke() {
        val result = (viewModel.stepRepository as MapPlaceRepository).updatePinCard(card)
        when (result) {
            is ResultWrapper.Success -> {
                val wasHighlighted = result.value.isHighlighted()
                // A missing title becomes an empty string.
                val cardTitle = result.value.cardData.title.orEmpty()
                val stepId = result.value.id
                val mapId = viewModel.mapState.map
                viewModel.viewModelScope.launch {
                    MapPinSaveCoroutine(viewModel, cardTitle, stepId, mapId, wasHighlighted).invoke()
                }
            }
            is ResultWrapper.GenericError -> {
                viewModel.navigationEvents.value = ErrorState(result.error)
            }
        }
    }
}
