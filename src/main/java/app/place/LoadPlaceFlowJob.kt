/*
 * Feeds the observed place to a ScreenEventHandler, skipping consecutive equal values.
 */
package app.place

import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun LoadPlaceFlowJob(viewModel: PlaceProfileViewModel, id: String) {
    viewModel.stepRepository.observePlace(id).distinctUntilChanged().collect(ScreenEventHandler(viewModel))
}
