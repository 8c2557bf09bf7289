/*
 * Resolves a place by id on the repository's dispatcher and, when one is found, puts its title
 * into the view model's state, stores it on the view model, loads tags, refreshes the step and
 * starts map info loading in the view model's scope.
 */
package app.map

import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.ui.model.step.Place
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.MapPlaceRepository
import app.repository.ResolveStepPlace

class LoadPlaceAction(private val vm: S, private val placeId: String, private val placeName: String?, private val isFromGlobalSearch: Boolean, private val isFromMainGlobalSearch: Boolean) {
    suspend operator fun invoke() {
        val repository = vm.stepRepository as MapPlaceRepository
        // A null result ends the action early, leaving both the state and vm.place unchanged.
        val place: Place = withContext(repository.dispatcher) {
            ResolveStepPlace(repository, placeId, placeName)()
        } ?: return

        // string resource id used as the title
        val titleRes = if (isFromGlobalSearch) 2131886979 else null

        val state = vm._stateFlow
        val currentState = state.value
        state.k(
            currentState?.copy(
                stepName = place.title,
                titleRes = titleRes,
                showBackArrow = false
            )
        )

        vm.place = place

        withContext(vm.dispatcher) {
            LoadTagsCoroutine(vm, place, isFromMainGlobalSearch)()
        }
        vm.refreshStep()
        // Launched rather than awaited, so invoke returns without waiting for map info to load.
        vm.viewModelScope.launch {
            LoadMapInfoLambda(vm)()
        }
    }
}
