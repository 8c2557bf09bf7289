/*
 * Base fragment for screens that hold a Mapbox map. It sets global Mapbox options before the view
 * is inflated. It keeps a camera-change subscription only between onResume and onPause. Camera
 * moves go through MapViewModel: moveCameraBetween sends a request, the view model publishes a
 * MoveFarOrNear on stateFlow, and onViewCreated forwards each one to the subclass's handleAction.
 * Subclasses must assign mapboxMap before the fragment resumes, or no camera listener is
 * subscribed and moveCameraBetween does nothing.
 */
package app.map3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.balloon.BalloonHelper
import app.sheet2.BaseBindingFragment
import app.util.AppUtils
import com.mapbox.common.Cancelable
import com.mapbox.common.MapboxOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.TileStoreUsageMode
import com.mapbox.maps.mapsOptions
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import geo.toLatLng

abstract class BaseMapBindingFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {

    companion object {
        const val ZERO = 0
    }

    var mapboxMap: MapboxMap? = null
    private val viewModel by viewModels<MapViewModel>()
    private var cameraSubscription: Cancelable? = null
    private val lazyHelper = lazy { BalloonHelper() }
    private val cameraListener = com.mapbox.maps.a_2(this, 2)

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before super.onCreateView, so the options are in place when the layout inflates.
        MapboxOptions.accessToken = "YOUR_MAPBOX_ACCESS_TOKEN"
        MapboxOptions.mapsOptions.tileStoreUsageMode = TileStoreUsageMode.READ_ONLY
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun onPause() {
        super.onPause()
        cameraSubscription?.cancel()
    }

    final override fun onResume() {
        super.onResume()
        // Stays null if mapboxMap is not set yet; the subscription is cancelled again in onPause.
        cameraSubscription = mapboxMap?.subscribeCameraChanged(cameraListener)
    }

    open fun moveCameraBetween(fromLat: Double, toLat: Double, zoomLevel: Int = ZERO) {
        val map = mapboxMap ?: return
        // A positive zoomLevel reserves 115 dp of padding converted to pixels; zero or a negative
        // value gives no padding.
        val largeViewportHeight = if (zoomLevel > 0) AppUtils.dpToPx(115f) else ZERO
        // The current camera center goes in as the start point, and the two arguments become the
        // target LatLng.
        viewModel.moveCenter(
            map.cameraState.zoom,
            zoomLevel,
            largeViewportHeight,
            map.cameraState.center.toLatLng(),
            LatLng(fromLat, toLat)
        )
    }

    abstract fun handleAction(action: MoveFarOrNear)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.stateFlow.observe(viewLifecycleOwner) { latLng -> handleAction(latLng) }
    }
}
