package app.explore.model

import androidx.fragment.app.viewModels
import app.sheet2.BaseFragment
import com.mapbox.maps.MapView
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import geo.toLatLng

/**
 * The home map screen that MainActivity puts in its home container (FragmentTransactions gives it
 * that container). Its Hilt base, HiltBindingFragment over app.map3.BaseMapFragment, and the
 * members its other callers use wait on BaseMapFragment's own missing classes.
 */
class HomeFragment : BaseFragment() {
    /** The home map's view model, from the fragment's view-model factory (FactoryProvider kind 23). */
    val viewModel: MapViewModel by viewModels()

    /** The home map: BaseMapFragment's mapView once HomeFragment stands on that base. */
    lateinit var mapView: MapView

    /** The camera's centre and zoom, read as BaseMapFragment's getCenterLatLng and zoom2 read them. */
    fun getMapCenter(): LatLng = mapView.getMapboxMap().cameraState.center.toLatLng()

    fun getZoom(): Double = mapView.getMapboxMap().cameraState.zoom

    /** The selected pin card; MainActivity's back press closes it before the back stack. */
    val selection: FeatureSelection? get() = viewModel.selectedCardLiveData.value

    fun closeSelection(animate: Boolean) {
        viewModel.selectedCardLiveData.value = null
    }

    /** Leaves an active search and then calls [onCleared]; MainActivity searches the area again for it. */
    fun checkSelection(onCleared: () -> Unit) {
        if (viewModel.isSearchActive) {
            viewModel.isSearchActive = false
            onCleared()
        }
    }
}
