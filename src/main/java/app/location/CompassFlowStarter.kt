/*
 * Drives bearing updates from the session's mode. Each mode change restarts the bearing source
 * picked by LocationModeTransformer, and the resulting floats reach the sensors through a kind-0
 * SensorValueSink.
 */
package app.location

import app.mode.LocationMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

class CompassFlowStarter(
        private val session: LocationSession,
        private val flow: Flow<Float>,
        private val sensors: LocationSensors
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // Switch to the bearing source of the latest mode.
            val transformer = LocationModeTransformer(session, flow)
            // transformLatest cancels the previous mode's emitAll as soon as a new mode arrives,
            // so only one source feeds the sink at a time.
            session.modeFlow.transformLatest<LocationMode?, Float> { mode ->
                transformer(this, mode)
            }.collect(SensorValueSink(sensors, 0))
        }

    }
