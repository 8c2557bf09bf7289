/*
 * Creates one of two map listeners chosen by type: 0 gives an AnalyticsHolder2, and any other
 * value gives a camera callback that rotates symbolManager to the camera bearing; the result is
 * Any, so callers cast it.
 */
package app.map3

import com.mapbox.maps.CameraChanged
import com.mapbox.maps.CameraChangedCallback

class MapListenerFactory(
    private val type: Int,
    private val screen: BaseMapFragment<*>
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> AnalyticsHolder2(screen)
            else -> object : CameraChangedCallback {
                override fun run(eventData: CameraChanged) {
                    screen.symbolManager?.rotate(screen.mapView2.mapboxMap.cameraState.bearing)
                }
            }
        }
    }
}
