package app.map2

import com.steps.app.steps.v3.ui.model.map.StMap

/**
 * Reports the tap, reads the stored preference for this map, then hides the red dot.
 */
internal suspend fun MapViewModel.mapSelectionJob(
    map: StMap,
) {
    mapProfileEvents.networkMapTappedListener(map.id, map.name)

    preferencesHelper.readMapPreference(map.id)

    navigationEvents.k(
        RedDotVisibility(false)
    )
}
