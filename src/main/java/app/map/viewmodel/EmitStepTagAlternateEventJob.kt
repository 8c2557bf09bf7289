/*
 * Loads the map, picks the step tag text and sends the alternate keep event on the tracker's
 * dispatcher.
 */
package app.map.viewmodel

import com.steps.app.steps.v3.ui.model.post.TitleTextArray
import kotlinx.coroutines.withContext

/**
 * Fetches the map and sends the alternate step tag event for it.
 */
internal suspend fun MapUpdatesViewModel.emitStepTagAlternateEventJob(
    mapId: String,
    textArrays: List<TitleTextArray>
) {
    val map = mapRepository.getMap(mapId)
    // Only the first step_tag entry counts; with none, tag name and step id go out empty.
    val stepTagText = textArrays.find { it.textType == "step_tag" }
    withContext(mapUpdatesEvents.dispatcher) {
        mapUpdatesEvents.sendMapKeepAlternateEvent(
            mapId = mapId,
            mapName = map?.name.orEmpty(),
            tagName = stepTagText?.text.orEmpty(),
            stepId = stepTagText?.stepId.orEmpty()
        )
    }
}
