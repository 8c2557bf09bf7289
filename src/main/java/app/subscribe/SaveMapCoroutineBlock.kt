package app.subscribe

import com.steps.app.steps.v3.ui.model.map.StMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The purchase's follow-up as a coroutine body for the billing callback to launch: saveMapCoroutine
 * with the view model's state and repositories. The continuation is unused.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SaveMapCoroutine(
    completion: Continuation<*>?,
    map: StMap,
    viewModel: MapPaymentViewModel
): suspend CoroutineScope.() -> Unit = {
    saveMapCoroutine(map, viewModel.stateFlow, viewModel.userRepository, viewModel.featureFlagsRepository, viewModel.priceScreenEvents)
}
