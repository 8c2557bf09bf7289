package app.map.viewmodel

import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel

/**
 * UI state of [MapUpdatesViewModel]: the loaded map updates and the activities count.
 */
data class MapState(
    val mapUpdates: List<MapUpdateModel>?,
    val activitiesCount: Int
) {
    /**
     * Printed as State(...) rather than the default MapState(...) form a data class would give.
     */
    override fun toString(): String = "State(mapUpdates=$mapUpdates, activitiesCount=$activitiesCount)"
}
