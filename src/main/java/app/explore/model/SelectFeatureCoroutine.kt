/*
 * Runs a feature selection in two steps that share one list reference. The first step reorders the
 * features and builds step items on the work dispatcher. The second step updates the pin cards on
 * the UI dispatcher.
 */
package app.explore.model

import com.mapbox.geojson.Feature
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

class SelectFeatureCoroutine(
    private val viewModel: PinViewModel,
    private val latitude: Double,
    private val latLng: LatLng,
    private val feature: Feature,
    private val features: ArrayList<Feature>
) {

    suspend fun invoke() {
        // Shared with both steps below; the first one fills it with the reordered features
        val featureRef = Ref.ObjectRef<MutableList<Feature>>()
        featureRef.element = ArrayList()
        val stepItems = withContext(viewModel.workDispatcher) {
            PinSelectionCoroutine(viewModel, latitude, latLng, feature, featureRef, features).invoke()
        }
        // This runs only after the first step has finished, so the reference already holds the
        // reordered list.
        withContext(viewModel.uiDispatcher) {
            PinCardsUpdateCoroutine(viewModel, featureRef, stepItems, feature).invoke()
        }
    }
}
