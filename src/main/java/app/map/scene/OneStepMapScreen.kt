package app.map.scene

import androidx.lifecycle.lifecycleScope
import app.share2.ShareAction
import app.util2.ProfileStyleHelper
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.steps.app.steps.v3.domain.error.AppError
import kotlinx.coroutines.launch
import ui.sensitivity.ActionHandlerAdapter

/*
 * The one-step map screen's members under the names its style handler, share collector and
 * feature selection call them by.
 */

/** The step view model's one-off actions, as the screen's action handler takes them. */
typealias OneStepAction = ErrorState

/** The screen's share action: the share info to send (ShareEvent.kt declares it as Share). */
typealias ShareEvent = Share

/** Nothing to show for the step: the shimmer goes and a message says so. */
object Idle : ErrorState()

/** The screen's tip is to be shown once it is resumed. */
object ShowMessage : ErrorState()

/** The step's error (CoroutineErrorHandler sends it as [Error]); the other actions carry none. */
val ErrorState.error: AppError?
    get() = (this as? Error)?.error

/** The screen's share-action collector (kind 0). */
typealias OneStepMapCallbacks = ShareActionCollector

val OneStepMapFragment.mapView: MapView
    get() = getMapView()

/** The share view model whose actions the screen follows. */
val OneStepMapFragment.stepsViewModel
    get() = sharedViewModel

/** The share view model's actions (the chooser to open, or an error). */
fun app.share2.ShareViewModel.updates() = actions

suspend fun OneStepMapFragment.handleShareAction(action: ShareAction) = ShareActionCollector(this, 0).emit(action)

fun OneStepMapFragment.handleAction(action: OneStepAction) = ActionHandlerAdapter(this).invoke(action)

/** The loaded step: the shimmer goes and its pin is selected on the map. */
fun OneStepMapFragment.handleState(state: State) {
    val step = state.stepWrapper ?: return
    setShimmerVisible(false)
    lifecycleScope.launch { selectFeature(step) }
}

/** Adds the map's loading, search and selected layers to [style] (kind 8). */
fun ProfileStyleHelper.install(style: Style, removePoiLabel: Boolean) = updateLayers(style, removePoiLabel)

fun GeoJsonSource.setFeatures(features: FeatureCollection) = featureCollection(features)
