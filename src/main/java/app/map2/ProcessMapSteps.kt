/*
 * Loads the saved step id for a map and, when present, tracks a refresh and posts a message event.
 */
package app.map2

import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.withContext
import utils.intDpToPx

suspend fun MapViewModel.processMapSteps(map: StMap) {
    val stepId = sessionRepository.loadStepId(map.id, map.stepsCount)
    if (stepId.isNullOrEmpty()) return
    analyticsTracker.trackRefresh()
    withContext(dispatcher) { navigationEvents.postValue(ShowMessageCoroutine(stepId = stepId)) }
}
