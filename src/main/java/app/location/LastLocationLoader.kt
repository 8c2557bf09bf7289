package app.location

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.place.DispatchFunction0
import app.support.DispatchingCallback
import com.mapbox.common.location.DeviceLocationProvider
import com.mapbox.common.location.Location
import com.mapbox.maps.MapboxLogger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay

class LastLocationLoader(
    private val appContext: Context,
    private val provider: DeviceLocationProvider,
    private val session: LocationSession
) {
    companion object {
        private const val PERMISSION_DENIED_RETRY_DELAY = 500L
        private const val PERMISSION_DENIED_RETRY_DELAY_MAX = 5000L
    }

    /**
     * Runs inside a channel producer: waits for a location permission, then keeps emitting
     * locations until the producer is closed.
     */
    suspend operator fun invoke(producerScope: ProducerScope<Location?>) {
        // Current retry delay (increased for every check until PERMISSION_DENIED_RETRY_DELAY_MAX is reached).
        var currentRetryDelay = PERMISSION_DENIED_RETRY_DELAY

        // Make sure at least one location permission has been granted.
        while (ContextCompat.checkSelfPermission(
                appContext,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                appContext,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Logged on every failed check, so the backoff also limits how often this warning
            // repeats.
            MapboxLogger.logW(
                "MapboxLocationProvider",
                "Missing location permission, location component will not take effect" +
                        " before location permission is granted."
            )
            // The delay suspends cancellably, so closing the producer while permission is still
            // missing ends this loop.
            delay(currentRetryDelay)

            // Increase retry delay (up to a maximum of PERMISSION_DENIED_RETRY_DELAY_MAX).
            currentRetryDelay = (currentRetryDelay * 2).let {
                // Delays run 500, 1000, 2000, 4000, then 5000 ms on every later check.
                if (it > PERMISSION_DENIED_RETRY_DELAY_MAX) {
                    PERMISSION_DENIED_RETRY_DELAY_MAX
                } else {
                    it
                }
            }
        }

        // Request for last known location.
        val cancelable = provider.getLastLocation(DispatchingCallback(producerScope, 3))

        // The observer cancels the last-location request on the first live update.
        val oneShotLocationObserver = OneShotLocationObserver(cancelable, producerScope)

        // Start collecting events from the provider.
        provider.addLocationObserver(oneShotLocationObserver)

        // Cleanup to run once the producer scope is closed.
        val dispatch = DispatchFunction0(23, provider, oneShotLocationObserver)

        // Wait until the producer scope is closed.
        producerScope.awaitClose(dispatch)
    }
}
