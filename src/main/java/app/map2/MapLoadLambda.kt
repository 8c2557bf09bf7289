package app.map2

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that loads the map through the view model's map repository. */
internal fun mapLoadLambda(viewModel: MapViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.applyMap(viewModel.mapRepository.loadStMap(viewModel.getCurrentMapId()), false)
}

/** The block as ScreenActionCallback kind 7 launches it. */
internal fun MapLoadLambda(viewModel: MapViewModel) = mapLoadLambda(viewModel)
