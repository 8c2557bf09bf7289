// Out of the build. The kinds of CallbackDispatcher that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of CallbackDispatcher.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// CallbackDispatcher.kt, first commit lines 3-9:
import actions.AnimatingTextListener
import actions.ViewTask
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

// CallbackDispatcher.kt, first commit lines 11-26:
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import anim.fadeIn
import anim.fadeOut
import app.sheet2.FragmentTransactions
import base.showError
import callbacks.FragmentCallback
import camera.MapCamera
import app.ui.map.CardListFragment
import cardlist.SearchBarAction
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.user.User

// CallbackDispatcher.kt, first commit lines 28-54:
import com.steps.app.steps.v3.ui.scenes.home.exporeSlider.ExploreSlider
import dairyfree.DairyFreeCategoryCardMenuFragment
import dairyfree.DairyFreeCategoryEvent
import dairyfree.DairyFreeCategoryStatus
import dairyfree.DairyFreeCategoryViewModel
import dairyfree.DisableCategory
import dairyfree.DisableCategoryJob
import dairyfree.EnableCategory
import dairyfree.EnableCategoryJob
import decoration.DividerDecoration
import app.explore.slider.ExploreSliderInfoWrapper
import features.FeatureDefaults
import gallery.GalleryBottomSheet
import gallery.GalleryParams
import gallery.ItemType
import geo.FeatureUtils
import imageloading.load
import app.ui.anim.GlideResourceImage
import kotlin.jvm.internal.n_2
import kotlinx.coroutines.launch
import listcallbacks.ListCommitAction
import mapnav.gotoMapLocation
import app.map2.ClickableFeature
import app.map2.MapFragment
import mapscreen.PinCardLoad
import mapsource.MapSources
import app.place2.MenuAdapter

// CallbackDispatcher.kt, first commit lines 57-76:
import postmenu.PostMenuState
import app.recommendation.ExistingBlurb
import app.recommendation.OpenGallery
import recommend.OpenGalleryState
import app.recommendation.RecommendAction
import app.recommendation.RecommendBottomSheetDialog
import app.recommendation.RecommendState
import search.CloseButtonVisibilityUpdate
import app.search.ErrorState
import app.search.OpenMapState
import app.search.ReturnResultState
import app.search.SearchFragment
import app.search.SearchUiBase
import textviews.setClearIcon
import textviews.setDrawableClickListeners
import textviews.setEndIcon
import textviews.setOnThrottledClickListener
import uievents.UiEvent
import uievents.UiEventHandler
import units.dpToPx

// CallbackDispatcher.kt, first commit lines 101-113:
            0 -> {
                // The argument is whether the sheet is open. When it is, runWithView gets a
                // ViewTask built with false and 1 before the extended FAB's f gets 0; when it is
                // closed, only f(1) runs. As in every branch, a kind paired with an argument or
                // receiver of another type fails its cast with ClassCastException.
                val isSheetOpen = arg as Boolean
                val fragment = receiver as HomeFragment
                if (isSheetOpen) {
                    fragment.runWithView(ViewTask(fragment, false, 1))
                    fragment.binding.fab.extendedFab.f(0)
                } else {
                    fragment.binding.fab.extendedFab.f(1)
                }
            }


// CallbackDispatcher.kt, first commit lines 125-252:
            2 -> {
                // When access is granted, the location view model asks the fragment for the
                // permission and answers through PermissionResultCallback kind 2. Without access,
                // a MapStatusRefresh job is launched in the home view model's scope; it takes four
                // false flags, the view model and a null last argument.
                val hasAccess = arg as Boolean
                val fragment = receiver as HomeFragment
                if (hasAccess) {
                    fragment.locationViewModel.value.requestPermission(
                        fragment,
                        PermissionResultCallback(fragment, 2)
                    )
                } else {
                    val viewModel = fragment.homeViewModel
                    viewModel.viewModelScope.launch(
                        block = MapStatusRefresh(false, false, viewModel, false, false, null)
                    )
                }
            }

            /**
             * The badge's visibility follows the flag exactly: true shows it, false hides it.
             */
            3 -> {
                val shouldOpenMapFirst = arg as Boolean
                val view = receiver as ExploreSlider
                view.binding.ivBadge.isVisible = shouldOpenMapFirst
            }

            4 -> {
                // This when is a statement, not an expression, so a SearchUiBase kind that is not
                // listed here is ignored rather than rejected.
                val action = arg as SearchUiBase
                val fragment = receiver as HomeFragment
                when (action) {
                    is ReturnResultState -> fragment.applySearchResult(action.bundle)
                    is OpenMapState -> fragment.openMapFragment(action.map.mapId)
                    is ErrorState -> fragment.showError(action.error)
                }
            }

            5 -> {
                // A null wrapper reads as a null feature, so it takes the clearing branch below,
                // the same as a wrapper with no feature.
                val wrapper = arg as SearchFeatureWrapper?
                val fragment = receiver as HomeFragment
                val feature = wrapper?.feature
                val goto = wrapper?.goToLocation

                if (feature != null) {
                    MapSources.setSourceFeature(
                        fragment.mapView.getMapboxMap(),
                        feature,
                        "SEARCH_SOURCE_ID"
                    )
                    // goToLocation is compared with == true, so a null flag counts as false. A
                    // feature whose wrapper has goToLocation null is shown and selected, but the
                    // camera does not move. When the flag is true, the camera goes to the
                    // feature's latitude and longitude at zoom 14.0.
                    if (goto == true) fragment.gotoMapLocation(
                        LatLng(
                            FeatureUtils.getLatitude(feature),
                            FeatureUtils.getLongitude(feature)
                        ),
                        14.0
                    )
                    fragment.selectFeature(ClickableFeature(feature))
                } else {
                    // Search is turned off before the search source is emptied with
                    // FeatureDefaults.none.
                    HomeFragment.setSearchActive(fragment, false)
                    fragment.setSourceFeatures(
                        "SEARCH_SOURCE_ID",
                        FeatureDefaults.none
                    )
                }
            }

            6 -> {
                val data = arg as SearchDataWrapper
                val fragment = receiver as HomeFragment
                // ListCommitAction kind 2 gets the fragment and the whole wrapper along with the
                // features, so it can use more of the data than the list it goes with.
                fragment.adapter.value.submitWithCallback(
                    data.features,
                    ListCommitAction(2, fragment, data)
                )
            }

            /**
             * Search is marked active before the tap is handled. Case 12 keeps the same order.
             */
            7 -> {
                val feature = arg as Feature
                val fragment = receiver as HomeFragment
                HomeFragment.setSearchActive(fragment, true)
                fragment.onFeatureTapped(feature)
            }

            8 -> {
                // A null user image becomes an empty string, so the image model always has
                // non-null data next to the user's image URI.
                val user = arg as User
                val fragment = receiver as HomeFragment
                fragment.binding.ivUser.load(
                    GlideResourceImage(
                        data = user.image.orEmpty(),
                        imageUri = user.userImageUri
                    )
                )
            }

            9 -> {
                // The element type is not checked at runtime. Only the list itself is cast, and
                // the elements go to setData as they are.
                val d = arg as List<Nothing>
                val view = receiver as ExploreSlider
                view.setData(d)
            }

            10 -> {
                val info = arg as ExploreSliderInfoWrapper
                val view = receiver as ExploreSlider
                view.setExploreInfo(info)
            }

            11 -> {
                val top5 = arg as List<Nothing>
                val fragment = receiver as HomeFragment
                // FragmentCallback kind 22 is the callback passed with the top-five list.
                fragment.recommendationAdapter.submitWithCallback(top5, FragmentCallback(fragment, 22))
            }

            12 -> {
                // This does what case 7 does, then also centres and zooms the camera on the given
                // position.
                val info = arg as SelectFeatureMapPosition
                val fragment = receiver as HomeFragment
                HomeFragment.setSearchActive(fragment, true)
                fragment.onFeatureTapped(info.feature)
                val map = fragment.binding.mapView.getMapboxMap()
                // Point.fromLngLat takes longitude first, which is why the stored latitude and
                // longitude are passed in the opposite order.
                val cameraOptions = CameraOptions.Builder()
                    .center(Point.fromLngLat(info.center.latLng.longitude, info.center.latLng.latitude))
                    .zoom(info.center.zoom)
                    .build()
                MapCamera.animate(map, cameraOptions, null, null)
            }


// CallbackDispatcher.kt, first commit lines 284-560:
            15 -> {
                // This forwards the event unchanged to the receiver's onEvent.
                val event = arg as UiEvent
                (receiver as UiEventHandler).onEvent(event)
            }

            16 -> {
                val event = arg as UiEvent
                (receiver as UiEventHandler).onEvent(event)
            }

            17 -> {
                // The unlock flag goes out in a bundle under UNLOCK_DAIRY_FREE_CATEGORY_KEY before
                // the fragment closes itself.
                val result = arg as DairyFreeCategoryStatus
                val fragment = receiver as DairyFreeCategoryCardMenuFragment
                val bundle = bundleOf(
                    "UNLOCK_DAIRY_FREE_CATEGORY_RESULT" to result.isUnlocked
                )
                fragment.parentFragmentManager.b0(bundle, "UNLOCK_DAIRY_FREE_CATEGORY_KEY")
                fragment.closeFragment()
            }

            18 -> {
                val event = arg as DairyFreeCategoryEvent
                val viewModel = receiver as DairyFreeCategoryViewModel
                // The two events are matched with == rather than with is, so an event takes a
                // branch only if it equals EnableCategory or DisableCategory. Any other event
                // launches nothing.
                when (event) {
                    EnableCategory -> viewModel.viewModelScope.launch(
                        block = EnableCategoryJob(viewModel, null)
                    )
                    DisableCategory -> viewModel.viewModelScope.launch(
                        block = DisableCategoryJob(viewModel, null)
                    )
                }
            }

            19 -> {
                val state = arg as RecommendState
                val dialog = receiver as RecommendBottomSheetDialog
                dialog.lazyAdapter.value.submit(state.renderData)
                dialog.binding.sendButton.isEnabled = state.isButtonEnable
                dialog.binding.etDescription.isEnabled = state.isInputEnable
                dialog.binding.tvPlaceNameTitle.text = state.placeName
                dialog.binding.tvPlaceNameTitle.isVisible = state.placeName.isNotBlank()
                // A positive count fills the with-count string; for example, 3 formats it with 3.
                // A count of 0 or below uses the without-photos string.
                dialog.binding.tvImageCount.text = if (state.imageCount > 0) {
                    dialog.getString(
                        R.string.pin_with_image_count,
                        state.imageCount
                    )
                } else dialog.getString(R.string.pin_without_photos)
                // Without a result, the whole function returns here, so the dialog stays open and
                // only the rendering above takes effect. With a result, it is handed on under
                // RECOMMENDATIONS_REQUEST before the dialog is dismissed.
                val result = state.result ?: return Unit
                dialog.parentFragmentManager.b0(
                    bundleOf(
                        "RECOMMENDATIONS_RESULT" to result
                    ),
                    "RECOMMENDATIONS_REQUEST"
                )
                dialog.dismiss()
            }

            20 -> {
                val action = arg as RecommendAction
                val dialog = receiver as RecommendBottomSheetDialog
                when (action) {
                    is OpenGallery -> {
                        // The maps list and its divider follow the access flag. The description is
                        // fixed at 2 lines with access and 5 without, since both maxLines and
                        // setLines are set.
                        dialog.binding.rvMapsToRecommendWith.isVisible = action.hasAcceess
                        dialog.binding.divider1.isVisible = action.hasAcceess
                        val maxLines = if (action.hasAcceess) 2 else 5
                        dialog.binding.etDescription.maxLines = maxLines
                        dialog.binding.etDescription.setLines(maxLines)
                    }

                    is ExistingBlurb -> {
                        // Setting the selection to the blurb's length puts the cursor at its end.
                        // For example, a four-letter blurb puts the cursor at position 4.
                        dialog.binding.etDescription.setText(action.blurb)
                        dialog.binding.etDescription.setSelection(action.blurb.length)
                    }

                    is OpenGalleryState -> {
                        val parentFragmentManager = dialog.parentFragmentManager
                        // This cast fails unless the ids really are held in an ArrayList. A copy
                        // is not made here.
                        val accounts = action.selectedAttachmentIds as ArrayList
                        val galleryParams = GalleryParams(
                            type = ItemType.MULTISELECT,
                            showType = "recommendation_screen",
                            selectedIds = accounts,
                        )
                        val bs = GalleryBottomSheet()
                        bs.arguments = bundleOf("OBJECT" to galleryParams)
                        // The gallery sheet is added without a back-stack entry.
                        FragmentTransactions().addFragment(bs, parentFragmentManager, addToBackStack = false)
                    }
                }
            }

            21 -> {
                // Searching swaps the results list for the animation view and the animated text,
                // and shows the progress view with a changed colour. Stopping reverses each of
                // these steps.
                val isSearching = arg as Boolean
                val fragment = receiver as SearchFragment
                if (isSearching) {
                    fragment.binding.progressView.hide()
                    fragment.binding.rvExplore.visibility = View.GONE
                    fragment.binding.lavSmartSearch.visibility = View.VISIBLE
                    fragment.binding.tvAnimatingText.fadeIn()
                    fragment.binding.lavSmartSearch.e()
                    fragment.binding.tvAnimatingText.text = fragment.getString(2131886897)
                    // The second string is not shown yet. It goes to AnimatingTextListener kind 1
                    // on the slide-in animator.
                    val nextText = fragment.getString(2131886202)
                    // Slide the current text up, then slide the next text in from below.
                    val slideOut = ObjectAnimator.ofFloat(
                        fragment.binding.tvAnimatingText,
                        "translationY",
                        0.0f,
                        -dpToPx(20).toFloat()
                    )
                    slideOut.duration = 400L
                    slideOut.interpolator = AccelerateInterpolator()
                    val slideIn = ObjectAnimator.ofFloat(
                        fragment.binding.tvAnimatingText,
                        "translationY",
                        dpToPx(20).toFloat(),
                        0.0f
                    )
                    slideIn.duration = 400L
                    slideIn.interpolator = DecelerateInterpolator()
                    slideIn.addListener(AnimatingTextListener(1, fragment, nextText))
                    // The two 400 ms animations play one after the other once an 800 ms delay has
                    // passed. The text moves from 0 to -20 dp, then from +20 dp back to 0, so the
                    // run ends 1600 ms after start(). The set is stored so the stopping branch can
                    // cancel it.
                    val set = AnimatorSet()
                    set.playSequentially(slideOut, slideIn)
                    set.startDelay = 800L
                    set.start()
                    fragment.textAnimator = set
                    fragment.binding.progressView.setColor(2131100530)
                    fragment.binding.progressView.show()
                } else {
                    // The list fades back in over 200 ms. The safe call on textAnimator leaves
                    // nothing to cancel if searching never started.
                    fragment.binding.rvExplore.fadeIn(200L)
                    fragment.binding.lavSmartSearch.visibility = View.GONE
                    fragment.binding.tvAnimatingText.fadeOut()
                    val lottie = fragment.binding.lavSmartSearch
                    lottie.q0 = false
                    lottie.m0.i()
                    fragment.textAnimator?.cancel()
                    fragment.binding.progressView.hide()
                    fragment.binding.progressView.setColor(2131099756)
                }
            }

            22 -> {
                val isSearching = arg as Boolean
                val fragment = receiver as SearchFragment
                // The progress view changes only when the list is visible or a search is running.
                // For example, a hidden list with isSearching false leaves it as case 21 left it,
                // while a hidden list with isSearching true still shows it.
                if (fragment.binding.rvExplore.visibility == View.VISIBLE || isSearching) {
                    if (isSearching) {
                        fragment.binding.progressView.show()
                    } else {
                        fragment.binding.progressView.hide()
                    }
                }
            }

            23 -> {
                val text = arg as String
                val fragment = receiver as SearchFragment
                // Empty text removes the end icon; any other text shows the clear icon.
                if (text.isEmpty()) fragment.binding.etSearch.setEndIcon(null) else fragment.binding.etSearch.setClearIcon(
                    app.explore.model.R.drawable.home_close
                )
            }

            24 -> {
                val config = arg as List<Nothing>
                val fragment = receiver as SearchFragment
                fragment.searchConfig.submit(config)
            }

            25 -> {
                val action = arg as SearchUiBase
                val fragment = receiver as SearchFragment
                when (action) {
                    is ReturnResultState -> fragment.run {
                        // The fragment closes first. The same bundle is then handed on twice, once
                        // under LIST_VIEW_KEY and once under HOME_SEARCH_KEY.
                        val bundle = action.bundle
                        closeFragment()
                        parentFragmentManager.b0(bundle, "LIST_VIEW_KEY")
                        parentFragmentManager.b0(bundle, "HOME_SEARCH_KEY")
                    }

                    is OpenMapState -> fragment.run {
                        val map = action.map
                        val searchViewModel = viewModel
                        // The close-button update is launched in the search view model's scope
                        // before the map fragment, given the map as MAP_PARAM, replaces the
                        // current fragment.
                        searchViewModel.viewModelScope.launch(
                            block = CloseButtonVisibilityUpdate(searchViewModel, null)
                        )
                        val transactions = fragmentTransactions()
                        val mapFragment = MapFragment()
                        mapFragment.arguments = bundleOf("MAP_PARAM" to map)
                        transactions.replaceFragment(
                            mapFragment,
                            parentFragmentManager
                        )
                    }

                    is ErrorState -> fragment.showError(
                        action.error
                    )
                }
            }

            26 -> {
                val list = arg as List<Any>
                val fragment = receiver as SearchFragment
                val adapter = fragment.adapter.value
                // The adapter gets a mutable copy, not the list that came in.
                adapter.submit(list.toMutableList())
            }

            27 -> {
                val isLoading = arg as Boolean
                val fragment = receiver as CardListFragment
                // The loading row's visibility and its shimmer both follow the flag. The loading
                // text is set again on every call.
                fragment.binding.loading.root.isVisible = isLoading
                fragment.binding.loading.text.text =
                    fragment.getString(app.explore.favorites.R.string.loading)
                if (isLoading) fragment.binding.loading.shimmer.start()
                else fragment.binding.loading.shimmer.stop()
            }

            28 -> {
                val searchBarModel = arg as SearchBarModel
                val fragment = receiver as CardListFragment
                fragment.binding.tvSearch.setText(searchBarModel.text)
                fragment.apply {
                    // Non-empty text gets the favourites end icon and SearchBarAction kinds 0 and
                    // 1 as drawable click listeners. Empty text drops the icon and falls back to a
                    // throttled click with kind 2.
                    if (searchBarModel.text.isNotEmpty()) {
                        binding.tvSearch.setEndIcon(
                            app.explore.favorites.R.drawable.ic_favorites_group
                        )
                        setDrawableClickListeners(
                            SearchBarAction(this, 0),
                            SearchBarAction(this, 1),
                            binding.tvSearch,
                            true
                        )
                    } else {
                        binding.tvSearch.setEndIcon(null)
                        binding.tvSearch.setOnThrottledClickListener(listener = SearchBarAction(this, 2))
                    }
                }
            }

            else -> {
                // Every kind not matched above lands here: 1, 13, 14, any negative kind and any
                // kind above 28. Each of these must carry a LoadCardPins, whose first two
                // components start a PinCardLoad in the card list's view model scope.
                val (pinCard, isLoading) = arg as LoadCardPins
                val fragment = receiver as CardListFragment
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(
                    block = PinCardLoad(viewModel, pinCard, isLoading, null)
                )
            }
