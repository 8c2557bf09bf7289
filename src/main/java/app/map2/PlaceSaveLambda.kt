package app.map2

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that saves a place for the map currently held by the view model. */
internal fun placeSaveLambda(viewModel: MapViewModel, placeName: String): suspend CoroutineScope.() -> Unit = {
    viewModel.mapRepository.savePlace(viewModel.params.map.id, viewModel.params.map.name, placeName)
}
