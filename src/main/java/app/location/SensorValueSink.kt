/*
 * Forwards flow values to the sensors' update sink and chooses the animation by kind. Kind 0
 * passes a number as a bearing; any other kind reads a Location's horizontal accuracy as an
 * accuracy radius.
 */
package app.location

import com.mapbox.common.location.Location
import kotlinx.coroutines.flow.FlowCollector

class SensorValueSink(
    private val sensors: LocationSensors,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Bearing collector
                val accuracy = (value as Number).toDouble()
                // With no update sink set, the value is dropped, not buffered.
                val sink = sensors.updateSink ?: return
                sink.animateBearing(doubleArrayOf(accuracy), null)
            }
            else -> {
                // Accuracy radius collector
                val location = value as Location
                // Locations without a horizontal accuracy are skipped.
                val heading = location.horizontalAccuracy?.toDouble() ?: return
                val sink = sensors.updateSink ?: return
                sink.animateAccuracyRadius(doubleArrayOf(heading), null)
            }
        }
    }
}
