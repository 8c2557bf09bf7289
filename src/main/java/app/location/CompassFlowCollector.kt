/*
 * Feeds each Location from the flow into a kind-1 SensorValueSink, so every location's horizontal
 * accuracy reaches the sensors' update sink as an accuracy radius.
 */
package app.location

import com.mapbox.common.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CompassFlowCollector(
    private val flow: Flow<Location>,
    private val sensors: LocationSensors
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val sink = SensorValueSink(sensors, 1)
        flow.collect(sink)
    }

}
