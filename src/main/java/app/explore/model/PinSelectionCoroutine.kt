/*
 * Handles a tap on a map feature and returns the features as step items, with the tapped one
 * first. Along the way it records a pending map position, starts a save and a pin-card status
 * update in the background, and queues the pin card's attachments for work. The reordered list is
 * also stored in the shared reference for the caller's next step.
 */
package app.explore.model

import androidx.lifecycle.viewModelScope
import app.common.WorkManagerHelper
import app.map.FeatureUtils
import app.sorting.FeatureComparator
import com.mapbox.geojson.Feature
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class PinSelectionCoroutine(
    private val viewModel: PinViewModel,
    private val latitude: Double,
    private val latLng: LatLng,
    private val feature: Feature,
    private val featureRef: Ref.ObjectRef<MutableList<Feature>>,
    private val features: ArrayList<Feature>
) {

    suspend fun invoke(): List<StepItem> {

        viewModel.pendingAction = SelectFeatureMapPosition(latitude, latLng)

        val mapPinCard = FeatureUtils.toMapPinCard(feature)

        // Both launches run detached, so their work may still be running after invoke returns.
        viewModel.viewModelScope.launch {
            HomeScreenSaveCoroutine(viewModel, feature, latitude, latLng).invoke()
        }
        val featureId = FeatureUtils.featureId(feature)

        viewModel.homeScreenEvents.trackHomePinTapped(featureId)

        viewModel.viewModelScope.launch {
            PinCardStatusCoroutine(viewModel, mapPinCard).invoke()
        }

        val attachments = mapPinCard.attachmentList
        WorkManagerHelper.enqueueAttachments(viewModel.workManager, attachments)

        // This sorts a copy, so features itself keeps its order; the reference now points at the
        // sorted copy.
        val updatedFeatures = features.sortedWith(FeatureComparator(7)).toMutableList()
        featureRef.element = updatedFeatures
        // The tapped feature is moved to the front of the list
        val index = updatedFeatures.indexOfFirst { FeatureUtils.featureId(it) == FeatureUtils.featureId(feature) }
        // If the tapped feature is not in the list, nothing is removed but it is still inserted,
        // so three features become four items.
        if (index >= 0) {
            featureRef.element.removeAt(index)
        }
        featureRef.element.add(0, feature)
        // Each StepItem gets the current location and whether the map state is a
        // CategoryMapSelector.
        return featureRef.element.map { f ->
            StepItem(
                mapPinCard = FeatureUtils.toMapPinCard(f),
                currentLocation = viewModel.locationManager.getCurrentLocation(),
                mapState = viewModel.mapState is CategoryMapSelector
            )
        }
    }
}
