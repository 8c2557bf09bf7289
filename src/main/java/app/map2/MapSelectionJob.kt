package app.map2

import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reports the tap, reads the stored preference for this map, then hides the red dot.
 */
internal suspend fun MapViewModel.mapSelectionJob(
    map: StMap,
) {
    mapProfileEvents.networkMapTappedListener(map.id, map.name)

    preferencesHelper.readMapPreference(map.id)

    navigationEvents.setValue(
        RedDotVisibility(false)
    )
}

/** The map header's tap on the shown map, as the block that launch runs (the continuation slot is unused). */
class MapSelectionJob(
    private val viewModel: MapViewModel,
    private val map: StMap,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.mapSelectionJob(map)
}
