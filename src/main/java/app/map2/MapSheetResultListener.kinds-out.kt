// Out of the build. The kinds of MapSheetResultListener that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of MapSheetResultListener.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// MapSheetResultListener.kt, first commit lines 5-9:
import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.binding.MapBinding

// MapSheetResultListener.kt, first commit lines 12-17:
import app.maplink.MapLink
import app.recommendation.RecommendationsResult
import app.steps.parcelable.EditMapSettingsModel
import app.util.AppLinks
import app.work.CursorUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior

// MapSheetResultListener.kt, first commit lines 20-20:
import kotlinx.coroutines.launch

// MapSheetResultListener.kt, first commit lines 57-184:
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

// MapSheetResultListener.kt, first commit lines 187-197:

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
