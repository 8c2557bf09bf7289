// Out of the build. The kinds of MapSheetResultListener that nothing constructs and that cannot compile (they
// name classes and members the tree does not hold: the search arguments, the menu's edit item's MapLink and
// OpenMapWithTitle, its settings item's MapActionJob, its info item's MapViewModel.showMapInfo,
// CursorUtil.saveMapSettings, the payment and rating helpers), taken out
// of MapSheetResultListener.kt and kept here as they stood in the first commit (README, "Sources kept out").

// MapSheetResultListener.kt, first commit lines 3-20:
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

// MapSheetResultListener.kt, first commit lines 32-38:
            0 -> {
                // A missing list counts as empty, so the tag filters are cleared rather than left
                // as they were.
                val result = bundle.getParcelableArrayList<TagObject>("SELECTED_TAGS_KEY") ?: emptyList<TagObject>()
                fragment.viewModel.applyTagFilters(result)
                fragment.featureSelector?.collapse()
            }

// MapSheetResultListener.kt, first commit lines 87-97:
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

// MapSheetResultListener.kt, first commit lines 111-119:
                    13 -> {
                        val mapViewModel = menuCallback.fragment.viewModel
                        val map = mapViewModel.mapDetailLiveData.value?.map ?: mapViewModel.mapState.map
                        // Launched in viewModelScope, so the job outlives this call and is
                        // cancelled with the view model.
                        mapViewModel.viewModelScope.launch {
                            MapActionJob.run(mapViewModel, map)
                        }
                    }

// MapSheetResultListener.kt, first commit lines 121-125:
                    15 -> {
                        val mapFragment = menuCallback.fragment
                        mapFragment.viewModel.showMapInfo()
                        expandPendingProfileSheet(mapFragment)
                    }

// MapSheetResultListener.kt, first commit lines 133-184:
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

