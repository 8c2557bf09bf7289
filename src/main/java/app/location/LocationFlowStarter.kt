/*
 * Collects the nullable location flow into an InteractionGate that wraps a MapPinTask built from
 * the sensors and the session. Every location, null included, passes to the gate in flow order.
 */
package app.location

import app.explore.model.MapPinTask
import app.repository.InteractionGate
import com.mapbox.common.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LocationFlowStarter(
    private val flow: Flow<Location?>,
    private val sensors: LocationSensors,
    private val session: LocationSession
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val task = MapPinTask(10, sensors, session)
        flow.collect(InteractionGate(task, 10))
    }
}
