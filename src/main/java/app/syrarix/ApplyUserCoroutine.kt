/*
 * Loads the stored user, then runs StepsLoader over the given steps and response on the default
 * dispatcher.
 */
package app.syrarix

import com.steps.app.steps.v3.ui.model.step.Place
import com.steps.app.steps.v3.ui.model.step.StepsWrapper
import kotlinx.coroutines.withContext

suspend fun NewStepsInsightViewModel.applyUserCoroutine(
	steps: MutableList<Place>,
	response: StepsWrapper
) {
	val userEntityDB = userRepository.loadUserFromDb()
	withContext(defaultDispatcher) {
		StepsLoader(
			steps,
			response,
			null,
			userEntityDB
		).loadSteps()
	}
	// The field and the state each get their own copy of the list.
	this.steps = steps.toMutableList()
	updateState { it.copy(steps = steps.toMutableList()) }
}
