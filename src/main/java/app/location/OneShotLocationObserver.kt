package app.location

import app.utils.ComposeAndroidHelpers
import com.mapbox.common.Cancelable
import com.mapbox.common.location.Location
import com.mapbox.common.location.LocationObserver
import kotlinx.coroutines.channels.ProducerScope

/**
 * Forwards every location batch to the producer and cancels the pending last-location request on
 * the first batch.
 */
class OneShotLocationObserver(
    private val cancelable: Cancelable?,
    private val producer: ProducerScope<Location?>
) : LocationObserver {
    /**
     * This property is `true` if the current [cancelable] should be canceled after the first
     * event is received, or `false` otherwise.
     *
     * If the cancelable was provided, by default cancellation will be performed.
     */
    private var cancelPending = cancelable != null

    override fun onLocationUpdateReceived(locations: MutableList<Location>) {
        // Cancel the pending request as soon as we get the first update.
        if (cancelPending) {
            cancelable?.cancel()
            // Stays false from here on, so later updates only emit.
            cancelPending = false
        }

        // Submit this event to the producer scope.
        ComposeAndroidHelpers.emitToFlow(producer, locations.lastOrNull())
    }
}
