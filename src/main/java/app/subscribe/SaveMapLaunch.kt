package app.subscribe

import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine that the billing callback launches once a plan is bought: reports the started
 * trial of [map] through [saveMapCoroutine] with the view model's plan state.
 */
class SaveMapCoroutine(
    completion: Continuation<*>?,
    private val map: StMap,
    private val viewModel: MapPaymentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        saveMapCoroutine(map, stateFlow, userRepository, featureFlagsRepository, priceScreenEvents)
    }
}
