/*
 * Picks the bearing source for one location mode and re-emits all of its values into the given
 * collector. CompassFlowStarter calls it inside transformLatest once per mode.
 */
package app.location

import app.mode.LocationMode
import app.repository.IndexedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

class LocationModeTransformer(
    private val session: LocationSession,
    private val flow: Flow<Float>
) {
    suspend operator fun invoke(collector: FlowCollector<Float>, mode: LocationMode?) {
        val flow = when (mode) {
            LocationMode.COARSE -> session.sessionFlow
            LocationMode.PRECISE -> IndexedFlow(this.flow, 9)
            // A null mode emits nothing, so emitAll returns at once and no bearing is sent until a
            // mode is set.
            null -> emptyFlow()
        }
        collector.emitAll(flow)
    }
}
