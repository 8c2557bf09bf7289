package app.place

suspend fun LoadPlaceFlowJob(viewModel: PlaceProfileViewModel, id: String) {
    // Suspends until the flow completes, passing each emitted value to ScreenEventHandler.
    af.g0_2.g(viewModel.stepRepository.observePlace(id)).collect(ScreenEventHandler(viewModel))
}
