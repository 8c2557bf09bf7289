package app.map2

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.binding.MapBinding
import app.explore.model.SearchDataWrapper
import app.explore.model.StepItem
import app.maplink.MapLink
import app.recommendation.RecommendationsResult
import app.steps.parcelable.EditMapSettingsModel
import app.util.AppLinks
import app.work.CursorUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.tag.TagObject
import kotlinx.coroutines.launch

/**
 * Result listener whose branch is chosen by kind. Each instance serves one kind, and any kind
 * above 7 falls to the recommendations branch.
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
            4 -> {
                // Menu actions, picked by the selected item id
                val menuHandler = fragment.menuActionHandler
                // getInt gives 0 when the key is absent, which matches no case below, so nothing
                // happens.
                val objectId = bundle.getInt("OBJECT_ID")
                // Throws ClassCastException if the handler holds a callback of another type.
                val menuCallback = menuHandler.callback as MapMenuCallback
                when (objectId) {
                    3 -> menuCallback.fragment.viewModel.shareMap()
                    7 -> {
                        val mapViewModel = menuCallback.fragment.viewModel
                        // Falls back to the map in mapState while the detail has not loaded.
                        val map = mapViewModel.mapDetailLiveData.value?.map ?: mapViewModel.mapState.map
                        // A null isManage counts as not managed, so such a map is left at once
                        // without a dialog.
                        val title = if (map.isManage == true) 2131886574 else 2131886579
                        var mapName: String? = null
                        val message = if (map.isManage == true) {
                            2131886135
                        } else {
                            mapName = map.name
                            2131886576
                        }
                        if (map.isManage == true) {
                            mapViewModel.navigationEvents.value = ShowLeaveDialog(title, message, mapName)
                        } else {
                            mapViewModel.leaveMap(true)
                        }
                    }
                    8 -> {
                        val mapFragment = menuCallback.fragment
                        val mapViewModel = mapFragment.viewModel
                        // Only the loaded detail is used. Without it nothing is opened, but a
                        // pending profile sheet is still expanded.
                        val map = mapViewModel.mapDetailLiveData.value?.map
                        if (map != null) {
                            mapViewModel.navigationEvents.value = OpenMapWithTitle(MapLink(map.id, map.name ?: ""))
                        }
                        expandPendingProfileSheet(mapFragment)
                    }
                    9 -> {
                        val mapFragment = menuCallback.fragment
                        val mapViewModel = mapFragment.viewModel
                        val map = mapViewModel.mapDetailLiveData.value?.map
                        if (map != null) {
                            mapViewModel.navigationEvents.value = OpenMapById(map.id)
                        }
                        expandPendingProfileSheet(mapFragment)
                    }
                    12 -> {
                        val activity = menuCallback.fragment.requireActivity()
                        AppLinks.openFromActivity(activity)
                    }
                    13 -> {
                        val mapViewModel = menuCallback.fragment.viewModel
                        val map = mapViewModel.mapDetailLiveData.value?.map ?: mapViewModel.mapState.map
                        // Launched in viewModelScope, so the job outlives this call and is
                        // cancelled with the view model.
                        mapViewModel.viewModelScope.launch {
                            MapActionJob.run(mapViewModel, map)
                        }
                    }
                    14 -> menuCallback.fragment.viewModel.copyMap()
                    15 -> {
                        val mapFragment = menuCallback.fragment
                        mapFragment.viewModel.showMapInfo()
                        expandPendingProfileSheet(mapFragment)
                    }
                    16 -> {
                        val context = menuCallback.fragment.requireContext()
                        AppLinks.openFromContext(context)
                    }
                    else -> {}
                }
            }
            5 -> {
                // A missing description leaves the settings unchanged.
                val result = bundle.getString("new_map_desc")
                if (result != null) {
                    val mapViewModel = fragment.viewModel
                    val params = EditMapSettingsModel(map_id = mapViewModel.mapState.map.id, description = result)
                    // The save runs as WorkManager work. The collector below follows its progress.
                    val work = CursorUtil.saveMapSettings(mapViewModel.workManager, mapViewModel.json, params)
                    mapViewModel.viewModelScope.launch {
                        CollectWorkInfo.collectWorkInfo(mapViewModel, work)
                    }
                }
            }
            6 -> {
                // getBoolean gives false when the key is absent. The card is only shown on true,
                // but the payment check runs either way.
                val flag = bundle.getBoolean("BOOLEAN")
                if (flag) {
                    // Throws if the view binding has already been released.
                    val vb = fragment.binding!!
                    val cardView: View = (vb as MapBinding).includedCard.root as CardView
                    cardView.visibility = View.VISIBLE
                }
                val vm = fragment.viewModel
                val mapWithPayment = vm.mapDetailLiveData.value
                if (mapWithPayment != null) {
                    val map = mapWithPayment.map
                    if (map != null) {
                        vm.viewModelScope.launch {
                            CheckPaymentStatus.checkPaymentStatus(vm, map, flag)
                        }
                    }
                }
            }
            7 -> {
                val mapViewModel = fragment.viewModel
                val flag = bundle.getBoolean("BOOLEAN")
                mapViewModel.viewModelScope.launch {
                    RatingPopupLambda.ratingPopupLambda(mapViewModel, flag)
                }
            }
            else -> {
                // Search arguments are handled whether or not a recommendations result is present.
                val result = bundle.getParcelable<Parcelable>("RECOMMENDATIONS_RESULT") as? RecommendationsResult
                if (result != null) {
                    // lifecycleScope cancels the delayed callback when the fragment is destroyed.
                    fragment.lifecycleScope.launch {
                        DelayedCallback.delayedCallback(fragment, result)
                    }
                }
                fragment.handleSearchArguments(bundle, false)
            }
        }
    }

    // Expands the profile sheet once if it was flagged to expand
    private fun expandPendingProfileSheet(mapFragment: MapFragment) {
        val vb = mapFragment.binding!!
        val sheet = (vb as MapBinding).mapProfileBottomSheet
        // The flag is cleared first, so a second call does nothing.
        if (sheet.expandPending) {
            sheet.expandPending = false
            sheet.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
