/*
 * Adds a per-producer compass listener to the session's shared sensor listener and keeps it there
 * until the producer closes. Sensors are registered with the sensor manager only for the first
 * listener.
 */
package app.location

import app.place.DispatchFunction0
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class CompassListenerRegistrar(private val session: LocationSession) {
    suspend operator fun invoke(producerScope: ProducerScope<Float>) {
        // Create a compass listener instance and register it with all other listeners.
        val compassListener = ControllerHolder(producerScope)
        val listener = session.listener
        val listeners = listener.listeners

        // Only the first caller attaches the shared listener to the sensor manager; later callers
        // just join the list.
        if (listeners.isEmpty()) {
            // A rotation sensor is preferred. Without one, both the accelerometer and the
            // magnetometer are registered.
            if (listener.rotationSensor != null) {
                // The third argument is the sampling period in microseconds: 100000 µs is 0.1 s.
                listener.sensorManager.registerListener(
                    listener,
                    listener.rotationSensor,
                    100000
                )
            } else {
                listener.sensorManager.registerListener(
                    listener,
                    listener.accelerometer,
                    100000
                )
                listener.sensorManager.registerListener(
                    listener,
                    listener.magnetometer,
                    100000
                )
            }
        }

        listeners.add(compassListener)

        // Wait until the producer scope is closed.
        val dispatch = DispatchFunction0(24, session, compassListener)
        // awaitClose suspends until the channel closes, then runs dispatch with the session and
        // this listener.
        producerScope.awaitClose(dispatch)
    }

}
