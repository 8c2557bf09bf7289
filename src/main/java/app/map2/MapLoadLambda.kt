package app.map2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Coroutine block that loads the map through the view model's map repository. */
internal fun mapLoadLambda(viewModel: MapViewModel): suspend CoroutineScope.() -> Unit = {
    val map = viewModel.mapRepository.loadStMap(viewModel.getCurrentMapId())
    viewModel.applyMap(map, false)
    // The loaded map with its paid state, which the map menu's items read (as MapResultHandler sets it).
    val payment = viewModel.loadSubscriptionState(map, true)
    // The rating popup is considered for the loaded map, as MapResultHandler does.
    launch { ShowRatingPopupAction(viewModel, payment)() }
    viewModel.mapDetailLiveData.value = payment
}

/** The block as ScreenActionCallback kind 7 launches it. */
internal fun MapLoadLambda(viewModel: MapViewModel) = mapLoadLambda(viewModel)
