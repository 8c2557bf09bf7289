package app.map2

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that loads the map through the view model's map repository. */
internal fun mapLoadLambda(viewModel: MapViewModel): suspend CoroutineScope.() -> Unit = {
    val map = viewModel.mapRepository.loadStMap(viewModel.getCurrentMapId())
    viewModel.applyMap(map, false)
    // The loaded map with its paid state, which the map menu's items read (as MapResultHandler sets it).
    viewModel.mapDetailLiveData.value = viewModel.loadSubscriptionState(map, true)
}

/** The block as ScreenActionCallback kind 7 launches it. */
internal fun MapLoadLambda(viewModel: MapViewModel) = mapLoadLambda(viewModel)
