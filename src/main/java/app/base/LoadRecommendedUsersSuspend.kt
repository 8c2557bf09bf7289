/*
 * Fetches recommended users from the view model's repository using the argument's location id,
 * context and map id, then runs ResultDispatchCoroutine with that result on the main dispatcher.
 */
package app.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadRecommendedUsersSuspend(
    private val viewModel: UsersRecommendedViewModel,
    private val arguments: UserRecommendedDialogArguments
) {
    suspend operator fun invoke() {
        val result = viewModel.repository.createStep(
            arguments.locationId,
            arguments.context,
            arguments.mapId
        )
        withContext(Dispatchers.Main, ResultDispatchCoroutine(viewModel, result, null) as suspend CoroutineScope.() -> Unit)
    }
}
