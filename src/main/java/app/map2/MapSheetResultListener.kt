package app.map2

import android.os.Bundle
import android.os.Parcelable
import app.explore.model.SearchDataWrapper
import app.explore.model.StepItem
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.map.TagObject

/**
 * Result listener whose branch is chosen by kind. Each instance serves one kind; kinds 4 and up
 * (the map menu, settings, payment, rating and recommendations results), which no file registers,
 * stand in MapSheetResultListener.kinds-out.kt.
 */
class MapSheetResultListener(
    private val fragment: MapFragment,
    private val kind: Int,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                // A missing list counts as empty, so the tag filters are cleared rather than left
                // as they were.
                val result = bundle.getParcelableArrayList<TagObject>("SELECTED_TAGS_KEY") ?: emptyList<TagObject>()
                fragment.viewModel.applyTagFilters(result)
                fragment.featureSelector?.collapse()
            }
            1 -> fragment.handleSearchArguments(bundle, true)
            2 -> fragment.handleSearchArguments(bundle, false)
            3 -> {
                // A value of any other type fails the safe cast, and the branch then does nothing.
                val pinCard = bundle.getParcelable<Parcelable>("OBJECT") as? MapPinCard
                if (pinCard != null) {
                    val mapViewModel = fragment.viewModel
                    val pinFeature = pinCard.toFeature()
                    val userLatLng = mapViewModel.locationManager.getCurrentLocation()
                    // The selection, the selected feature and the result list are set together, so
                    // the results hold only this card.
                    mapViewModel.selectPinCard(pinCard, true)
                    val featureData = SearchDataWrapper(pinFeature, true)
                    mapViewModel.selectedFeatureLiveData.value = featureData
                    val stepItem = StepItem(pinCard, userLatLng, mapId = mapViewModel.getCurrentMapId())
                    mapViewModel.searchResultsLiveData.value = StepListWrapper(listOf(stepItem), false)
                }
            }
        }
    }
}
