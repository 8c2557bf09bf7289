/*
 * Loads a place's step profile and keeps the view model in step with it. A repository channel flow
 * is wrapped in ThrottledFlowCollector twice: first with a repository-bound ErrorNotifyingLambda,
 * then with a view-model-bound CoroutineErrorHandler. Consecutive equal values are dropped, and
 * each remaining one goes to StepProfileCollector.
 */
package app.place

import kotlinx.coroutines.flow.distinctUntilChanged
import app.map.scene.CoroutineErrorHandler
import app.repository.AsyncPairContinuation
import app.repository.ErrorNotifyingLambda
import app.repository.MapPlaceRepository
import app.search.categories.ThrottledFlowCollector
import kotlinx.coroutines.flow.channelFlow

private suspend fun loadAndSyncCoroutine(
    viewModel: PlaceProfileViewModel,
    showMap: Boolean,
    locationId: String,
    context: String,
    facilityId: String?,
    name: String?,
    source: String
) {
    // This cast throws ClassCastException if stepRepository is any other implementation.
    val repository = viewModel.stepRepository as MapPlaceRepository
    // Step profile flow as built by the repository
    val stepFlow = ThrottledFlowCollector(
        channelFlow(AsyncPairContinuation(showMap, repository, locationId, context, facilityId, name, source, null)),
        ErrorNotifyingLambda(repository, null, 1),
        3
    )
    ThrottledFlowCollector(stepFlow, CoroutineErrorHandler(viewModel, null, 1), 3)
        .distinctUntilChanged()
        .collect(StepProfileCollector(viewModel, showMap))
}
