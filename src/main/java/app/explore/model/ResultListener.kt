/*
 * Handles a result coming back to the home screen; the kind chosen at construction picks what to
 * do, and the request key is never read. Most kinds read one entry from the bundle and act on the
 * HomeFragment or its homeViewModel. The actions include moving the camera, restoring or showing
 * recommendations, selecting a pin card, reloading map settings and changing sheet visibility. Any
 * kind above 9 shows a searched category, with "Search" as its origin. Entries read with as? that
 * are missing or of another type make their branch do nothing.
 */
package app.explore.model

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.camera.moveCamera
import app.recommendation.RecommendationsResult
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.categories.Categories
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.launch

class ResultListener(
    private val owner: HomeFragment,
    private val kind: Int
) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            /**
             * Move the camera to the returned position
             */
            0 -> {
                (bundle.getParcelable<Parcelable>(
                    "OBJECT"
                ) as? MapboxState)?.run {
                    owner.moveCamera(
                        position = position,
                        zoom = zoom,
                        rotation = rotation
                    )
                }
            }

            // Kinds 1 and 9 both hand the whole bundle to restoreRecommendations.
            1 -> {
                owner.apply {
                    restoreRecommendations(
                        bundle = bundle
                    )
                }
            }

            // The bundle is ignored here; the status bar is switched to the LightMode style.
            2 -> {
                owner.apply {
                    applyStatusBarStyle(
                        resId = R.style.LightMode
                    )
                }
            }

            /**
             * Select the returned pin card on the map
             */
            3 -> {
                (bundle.getParcelable<Parcelable>(
                    "OBJECT"
                ) as? MapPinCard)?.let { card ->
                    val viewModel =
                        owner.homeViewModel

                    // The card is converted to a feature once. The same card object is then used
                    // for the selection, the selected feature and the single step item.
                    val feature = card.toFeature()

                    viewModel.selectCard(
                        card,
                        isCardRecommendationBased = true
                    )

                    viewModel.selectedFeature.value =
                        SearchDataWrapper(
                            obj = feature,
                            showMainCategory = true
                        )

                    // The steps list holds only this card and is not opened. It is flagged as a
                    // recommendation only when the map state is a CategoryMapSelector, and its
                    // distance field gets the location manager's current location.
                    viewModel.steps.value =
                        StepListWrapper(
                            list = listOf(
                                StepItem(
                                    item = card,
                                    distance = viewModel.locationManager
                                        .currentLocation(),
                                    isRecommendation = viewModel
                                        .mapState is CategoryMapSelector
                                )
                            ),
                            shouldOpen = false
                        )
                }
            }

            // Map settings are reloaded only when the BOOLEAN entry is true; a missing entry
            // counts as false.
            4 -> {
                when (
                    bundle.getBoolean(
                        "BOOLEAN",
                        false
                    )
                ) {
                    true -> owner.homeViewModel.loadMapSettings()
                    else -> Unit
                }
            }

            5 -> {
                val viewModel = owner.homeViewModel

                // The rating popup runs in viewModelScope, so it is cancelled along with the view
                // model rather than with the fragment.
                viewModel.viewModelScope.launch {
                    RatingPopupCoroutine(
                        viewModel = viewModel
                    ).show()
                }
            }

            // A true unlock result hides the sheet and resets eventChannel to Idle. A false or
            // missing entry instead starts a load through LiveDataLoaderCoroutine in
            // viewModelScope.
            6 -> {
                when (bundle.getBoolean(
                    "UNLOCK_DAIRY_FREE_CATEGORY_RESULT",
                    false
                )) {
                    true -> {
                        owner.homeViewModel.apply {
                            setSheetVisibility(
                                sheetState = SheetState.HIDE
                            )

                            eventChannel.value =
                                Idle
                        }
                    }

                    else ->
                        owner.homeViewModel.apply {
                            viewModelScope.launch {
                                LiveDataLoaderCoroutine(viewModel = this@apply).load()
                            }
                        }
                }
            }

            /**
             * Restore the previous sheet visibility
             */
            7 -> {
                owner.homeViewModel.apply {
                    setSheetVisibility(
                        sheetState = SheetState.PREVIOUS
                    )
                }
            }

            // Recommendations are shown only when the entry is a RecommendationsResult.
            8 -> {
                (bundle.getParcelable<Parcelable>(
                    "RECOMMENDATIONS_RESULT"
                ) as? RecommendationsResult)?.also { result ->
                    owner.apply {
                        showRecommendation(
                            result = result
                        )
                    }
                }
            }

            9 -> {
                owner.apply {
                    restoreRecommendations(
                        bundle = bundle
                    )
                }
            }

            else -> {
                (bundle.getParcelable<Parcelable>(
                    "CATEGORY_SEARCH_RESULT"
                ) as? Categories)?.also { result ->
                    owner.homeViewModel.showCategory(
                        result,
                        owner.getUserLatLng(),
                        owner.getUserZoom(),
                        "Search"
                    )
                }
            }
        }
    }
}
