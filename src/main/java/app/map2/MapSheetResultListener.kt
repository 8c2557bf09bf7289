/*
 * Handles fragment results for the map screen, ignoring the request key and branching only on the
 * kind it was built with. Results arrive as Bundles read through the keys OBJECT, OBJECT_ID and
 * BOOLEAN. They are turned into view-model LiveData updates, navigation events, store links or
 * coroutines on viewModelScope. Kinds not matched below do nothing.
 */
package app.map2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.binding.MapBinding
import app.interop.SharedHelpers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.explore.model.SearchDataWrapper
import app.explore.model.StepItem
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.launch

/**
 * Result listener whose branch is chosen by kind. Each instance serves one kind: 1 and 2 a place
 * picked in a search over the map, 3 a chosen pin card, 4 the map menu's tapped item (12 and 16
 * open the store's subscriptions page and the app's store page), 7 the rating prompt's answer. Its other
 * kinds stand in MapSheetResultListener.kinds-out.kt.
 */
class MapSheetResultListener(
    private val fragment: MapFragment,
    private val kind: Int,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            // Kinds 1 and 2 share one handler and differ only in the flag passed with the bundle.
            1 -> fragment.handleSearchArguments(bundle, true)
            2 -> fragment.handleSearchArguments(bundle, false)
            3 -> {
                // A missing or differently typed OBJECT yields null, and the result is then
                // ignored.
                val pinCard = bundle.getParcelable<Parcelable>("OBJECT") as? MapPinCard
                if (pinCard != null) {
                    val mapViewModel = fragment.viewModel
                    val pinFeature = pinCard.toFeature()
                    val userLatLng = mapViewModel.locationManager.getCurrentLocation()
                    // The card is selected first, then published as the selected feature and as
                    // the only item in the search results, replacing any earlier list.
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
                // A missing OBJECT_ID reads as 0, which matches no case and does nothing.
                val objectId = bundle.getInt("OBJECT_ID")
                // Throws if the menu handler holds any other callback type.
                val menuCallback = menuHandler.callback as MapMenuCallback
                when (objectId) {
                    3 -> menuCallback.fragment.viewModel.shareMap()
                    7 -> {
                        val mapViewModel = menuCallback.fragment.viewModel
                        // Falls back to the map in mapState when no detail has been published yet.
                        val map = mapViewModel.mapDetailLiveData.value?.map ?: mapViewModel.mapState.map
                        // Title and message resource ids depend on isManage, where null counts as
                        // false. Only a managed map shows the leave dialog; any other map is left
                        // at once through leaveMap(true).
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
                    9 -> {
                        val mapFragment = menuCallback.fragment
                        val mapViewModel = mapFragment.viewModel
                        val map = mapViewModel.mapDetailLiveData.value?.map
                        if (map != null) {
                            mapViewModel.navigationEvents.value = OpenMapById(map.id)
                        }
                        // Runs even when no detail map is available and no OpenMapById event was
                        // sent.
                        expandPendingProfileSheet(mapFragment)
                    }
                    12 -> {
                        val activity = menuCallback.fragment.requireActivity()
                        SharedHelpers.openSubscriptions(activity)
                    }
                    14 -> menuCallback.fragment.viewModel.copyMap()
                    16 -> {
                        val context = menuCallback.fragment.requireContext()
                        SharedHelpers.openPlayStore(context)
                    }
                    else -> {}
                }
            }
            7 -> {
                val mapViewModel = fragment.viewModel
                // Reads false when BOOLEAN is absent.
                val flag = bundle.getBoolean("BOOLEAN")
                mapViewModel.viewModelScope.launch {
                    RatingPopupLambda(mapViewModel, flag)()
                }
            }
        }
    }

    // Expands the profile sheet once if it was flagged to expand
    private fun expandPendingProfileSheet(mapFragment: MapFragment) {
        val vb = mapFragment.binding!!
        val sheet = (vb as MapBinding).mapProfileBottomSheet
        // The flag is cleared before expanding, so the expansion happens once per request. With a
        // null behavior the flag is still cleared but the sheet state is unchanged.
        if (sheet.expandPending) {
            sheet.expandPending = false
            sheet.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
