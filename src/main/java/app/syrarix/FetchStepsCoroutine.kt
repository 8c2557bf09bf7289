/*
 * Syncs steps for a query through the step repository and sends an ErrorAction on a generic error.
 * On success it rebuilds the response into a StepsWrapper and hands it to applyUserCoroutine in a
 * newly launched coroutine.
 */
package app.syrarix

import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.step.Place
import com.steps.app.steps.v3.ui.model.step.StepsWrapper
import com.steps.app.steps.v3.ui.model.step.StepsWrapperModel
import kotlinx.coroutines.launch

suspend fun NewStepsInsightViewModel.fetchStepsCoroutine(query: HashMap<String, String>) {
	val cursorResponse = stepRepository.syncStepsRoom(query)
	when (cursorResponse) {
		is ResultWrapper.GenericError -> sendAction(ErrorAction(cursorResponse.error))
		is ResultWrapper.Success -> {
			val response = cursorResponse.value
			val response1 = StepsWrapper()
			val places = ArrayList<Place>()
			// Each card becomes at most one item, checked in this order: a step, also added to
			// places; a discover-more card, whose count becomes 0 when null; a bare place. Any
			// other card is dropped.
			val items = response.cards.mapNotNullTo(ArrayList<StepsWrapperModel>()) {
				if (it.step != null) {
					val place = it.step.toRoom().toModel()
					places.add(place)
					return@mapNotNullTo StepsWrapperModel.StepModel(place)
				} else if (it.cardType == "DISCOVER_MORE_PLACES") {
					return@mapNotNullTo StepsWrapperModel.DiscoverMorePlaces(
						morePlacesCount = it.discoverCard.morePlacesCount ?: 0
					)
				} else if (it.place != null) {
					return@mapNotNullTo StepsWrapperModel.Step(it.place)
				} else {
					return@mapNotNullTo null
				}
			}
			response1.steps = places
			response1.items = items
			response1.cursor = response.cursor
			response1.searchCursor = response.searchCursor
			response1.totalResults = response.totalResult
			response1.mapFlags = response.mapFlags

			cursor = response1.cursor

			// A copy is taken now. Later changes to steps do not reach the launched work, and this
			// function returns before that work ends.
			val currentSteps = steps.toMutableList()
			viewModelScope.launch {
				applyUserCoroutine(currentSteps, response1)
			}
		}
	}
}
