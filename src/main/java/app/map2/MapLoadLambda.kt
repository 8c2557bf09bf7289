package app.map2

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that loads the map through the view model's map repository. */
internal fun mapLoadLambda(viewModel: MapViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.mapRepository.loadMap()
}
