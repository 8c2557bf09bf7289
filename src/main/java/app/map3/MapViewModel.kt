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

class MapViewModel @Inject constructor(
    stepsLocationManager: LocationManager,
    defaultDispatcher: CoroutineDispatcher
) : BaseViewModel() {
    val stateFlow = ObservableLiveData<MoveFarOrNear>()
    val dispatcher = defaultDispatcher

    /**
     * listener, targetZoom and animate go to calculateMovement unchanged. Each call launches its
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
        animate: Boolean = false
    ) {
        viewModelScope.launch {
            // The movement is computed off the main thread, then published to observers.
            val model = withContext(dispatcher) {
                calculateMovement(zoom, zoomLevel, padding, listener, first, second, targetZoom, animate)
            }
            // viewModelScope runs on the main dispatcher, so value is set on the main thread.
            // Calls that overlap publish in the order their calculations finish.
            stateFlow.value = MoveFarOrNear(model)
        }
    }
}
