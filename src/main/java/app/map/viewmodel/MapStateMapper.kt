/*
 * Returns a copy of the given MapState with activitiesCount set to activityCount, whatever kind
 * is.
 */
package app.map.viewmodel

class MapStateMapper(val activityCount: Int, val kind: Int) : (MapState) -> MapState {
    override fun invoke(
        it: MapState
    ): MapState = when (kind) {
        0 -> it.copy(activitiesCount = activityCount)
        else -> it.copy(activitiesCount = activityCount)
    }
}
