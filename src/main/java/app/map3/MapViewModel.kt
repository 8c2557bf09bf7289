package app.map3

import android.animation.Animator
import androidx.lifecycle.viewModelScope
import app.sheet2.BaseViewModel
import app.swipe.ObservableLiveData
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.location.LocationManager
import latlngutil.distance
import kotlin.math.abs
import kotlin.math.pow

class MapViewModel @Inject constructor(
    stepsLocationManager: LocationManager,
    defaultDispatcher: CoroutineDispatcher
) : BaseViewModel() {
    val stateFlow = ObservableLiveData<MoveFarOrNear>()
    val dispatcher = defaultDispatcher

    /**
     * listener, targetZoom and instant go to calculateMovement unchanged. Each call launches its
     * own coroutine.
     */
    fun moveCenter(
        zoom: Double,
        zoomLevel: Int,
        padding: Int,
        first: LatLng,
        second: LatLng,
        listener: Animator.AnimatorListener? = null,
        targetZoom: Double? = null,
        instant: Boolean = false
    ) {
        viewModelScope.launch {
            // The movement is computed off the main thread, then published to observers.
            val model = withContext(dispatcher) {
                calculateMovement(zoom, zoomLevel, padding, listener, first, second, targetZoom, instant)
            }
            // viewModelScope runs on the main dispatcher, so value is set on the main thread.
            // Calls that overlap publish in the order their calculations finish.
            stateFlow.value = MoveFarOrNear(model)
        }
    }

    /**
     * The camera goes to second at targetZoom, or at the current zoom kept within 12..15. The move
     * takes 1000 ms when it is not instant, stays within five map spans of the current zoom
     * (40075 km / 2^zoom each) and changes the zoom by at most two levels; otherwise 100 ms.
     * first only feeds the distance check. (CameraAnimationCoroutine is this body compiled.)
     */
    private fun calculateMovement(
        zoom: Double,
        zoomLevel: Int,
        padding: Int,
        listener: Animator.AnimatorListener?,
        first: LatLng,
        second: LatLng,
        targetZoom: Double?,
        instant: Boolean
    ): MovementModel {
        val distanceKm = first.distance(second) / 1000
        val maxDistanceKm = 5.0 * (40075.0 / 2.0.pow(zoom))
        val newZoom = targetZoom ?: zoom.coerceIn(12.0, 15.0)
        val time = if (!instant && distanceKm <= maxDistanceKm && abs(newZoom - zoom) <= 2.0) 1000L else 100L
        return MovementModel(second.latitude, second.longitude, newZoom, zoomLevel, padding, time, listener)
    }
}
