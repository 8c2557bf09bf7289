// Out of the build. The parts of MapEffectHandler that cannot compile (they name classes, members or
// library internals the tree does not hold: the home map's HomeMapFragment and MapEffect, the group map's
// effects and sheets of another version), taken out of MapEffectHandler.kt and kept here as they stood in
// the first commit (README, "Sources kept out").

// MapEffectHandler.kt, first commit lines 1-135:
package app.explore.model

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.anim.AnimatorFinishListener
import askaround.AskAroundArgs
import askaround.AskAroundFragment
import app.sheet2.BaseActivity
import base.ScreenAnimation
import base.SheetNavigator
import base.showMessage
import app.ui.map.CardListFragment
import cardlist.CardListParams
import chooser.ChooserSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.geojson.Feature
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.extension.style.expressions.generated.Expression
import layers.SymbolLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.views.SavedPlacesCount
import databinding.FragmentGroupMapBinding
import databinding.FragmentHomeMapBinding
import details.DetailsSheet
import features.featureId
import features.latitude
import features.longitude
import follow.FollowResultHandler
import followers.FollowersFragment
import geo.toLatLng
import groupmap.ClearMapEvent
import groupmap.ClearSearchEvent
import groupmap.ClearSuccessTask
import groupmap.DismissListener
import groupmap.GoBack
import groupmap.GroupMapEffect
import groupmap.GroupMapFragment
import groupmap.LoadGroupSources
import groupmap.MoveCamera
import groupmap.MoveCameraAction
import groupmap.MoveToBounds
import app.map2.MoveToLocation
import app.map2.OpenAskAround
import groupmap.OpenInvite
import groupmap.OpenLink
import groupmap.OpenMapSettings
import groupmap.OpenMapUpdatesEvent
import groupmap.OpenPin
import groupmap.OpenPinEditor
import groupmap.OpenPlacesList
import groupmap.OpenPostEvent
import groupmap.OpenRecommendSheet
import groupmap.OpenRecommendationsFor
import groupmap.OpenSettingsEvent
import groupmap.OpenStepOnClick
import groupmap.OpenTabEvent
import groupmap.PlacesListFragment
import groupmap.RecommendationResultListener
import app.map2.RedDotVisibility
import groupmap.RefreshMap
import groupmap.RefreshMapTask
import app.map2.SelectFeatureEvent
import groupmap.ShareMap
import groupmap.ShareToApp
import groupmap.ShowActivityDetails
import groupmap.ShowEditMode
import groupmap.ShowErrorEvent
import app.map2.ShowFollowingUsers
import groupmap.ShowInfoSheet
import app.map2.ShowLeaveDialog
import app.map2.ShowPaywall
import app.map2.ShowPinUpdatesDialog
import groupmap.ShowPlace
import groupmap.ShowSearchResults
import app.map2.ShowSelectTags
import groupmap.ShowShareOptions
import app.map2.ShowSuccessPopup
import groupmap.ShowSuccessSheet
import groupmap.ShowTabHint
import groupmap.ShowToast
import groupmap.ShowToastWithAction
import groupmap.ShowUserProfile
import app.map2.StartSubscription
import invite.InviteFragment
import kotlinx.coroutines.launch
import app.map3.BaseMapFragment
import mapbase.LoadGroupSourcesTask
import mapbase.LoadMapSourcesTask
import mapsettings.MapSettingsFragment
import messages.ActionMessage
import messages.LeaveMapDialog
import messages.SuccessMessage
import messages.ToastMessage
import modal.ModalSheet
import observers.observeWork
import paywall.PaywallSheet
import pins.PinAction
import pins.PinEditorFragment
import popups.showPopup
import posts.PostFragment
import profile.UserProfileFragment
import rating.FeedbackFragment
import rating.RatingSheet
import recommend.RecommendArgs
import recommend.RecommendSheet
import recommendations.RecommendationsSheet
import screens.createScreen
import settings.openSystemSettings
import settings.openUrl
import share.ShareablePlace
import shareoptions.ShareOptionsArgs
import shareoptions.ShareOptionsSheet
import shareoptions.ShareType
import sheets.InfoSheet
import sheets.SuccessSheet
import steps.StepFragment
import subscription.SubscriptionSheet
import subscription.TrialSheet
import app.tags.TagsFilterArgs
import app.tags.TagsFilterFragment
import tooltips.TooltipRunner
import transitions.fadeIn
import transitions.fadeOut
import units.dpToPx
import app.map.viewmodel.MapUpdatesFragment
import util.enqueueFollowMap
import util.formatName
import work.enqueueUnfollowMap

// MapEffectHandler.kt, first commit lines 150-150:
) : kotlin.jvm.internal.a_2(arity, flags, owner, boundReceiver, name, signature), Function1<Any?, Any?> {

// MapEffectHandler.kt, first commit lines 152-458:
    /**
     * Both casts throw ClassCastException if called with a group effect or a non-home receiver.
     */
    private fun handleHomeEffect(value: Any?): Any {
        val effect = value as MapEffect
        val fragment = this.receiver as HomeMapFragment
        when (effect) {
            is OpenPlace -> {
                HomeMapFragment.navigateTo(fragment, com.bumptech.glide.c_2.n0(effect.data))
            }

            is ShareObjectsEvent -> {
                val shareObject = effect.shareObject
                // isSharing is set before the share starts.
                fragment.viewModel.isSharing.value = true
                fragment.shareViewModel.setShareable(shareObject)
                fragment.shareViewModel.startShare()
            }

            is OpenActivityDetails -> {
                val viewModel = fragment.viewModel
                val id = effect.data.id ?: ""
                // A missing id is sent as an empty string. The task runs in viewModelScope, so it
                // continues after the sheet opens.
                viewModel.viewModelScope.launch(block = MarkSeenTask(viewModel, id, null))
                val parentFragmentManager = fragment.parentFragmentManager
                val details = DetailsSheet()
                details.arguments = bundleOf("ARGS" to effect.data)
                SheetNavigator().show(details, parentFragmentManager)
            }

            is ShowExploreLoader -> {
                // viewBinding!! throws if the view has already been destroyed, and the same holds
                // for every binding access in this handler.
                val slider = (fragment.viewBinding!! as FragmentHomeMapBinding).exploreSlider
                val isDragging = slider.isDragging()
                val sliderBinding = slider.binding
                // The loader shows only when all three conditions hold: no drag is in progress,
                // the nearby switch is on, and the effect asks to show it. A show request that
                // arrives during a drag hides the loader instead.
                if (!isDragging && sliderBinding.switchNearby.isChecked && effect.show) {
                    sliderBinding.loader.show()
                } else {
                    sliderBinding.loader.hide()
                }
            }

            is FollowMapAction -> {
                // The follow and unfollow paths run the same two calls before enqueueing, so keep
                // them in step.
                fragment.workManager.a("leaveMap")
                fragment.workManager.a("followMap")
                val operation = enqueueFollowMap(fragment.workManager, effect.mapId)
                // The second FollowResultHandler argument is true here and false on the unfollow
                // path.
                observeWork(fragment, operation.a, null, FollowResultHandler(fragment, true, 1))
            }

            is UnfollowMapAction -> {
                fragment.workManager.a("leaveMap")
                fragment.workManager.a("followMap")
                val operation = enqueueUnfollowMap(fragment.workManager, effect.mapId)
                observeWork(fragment, operation.a, null, FollowResultHandler(fragment, false, 1))
            }

            is OpenMapDetails -> {
                fragment.openMapDetails(effect.map)
            }

            is ResetExploreSlider -> {
                val slider = (fragment.viewBinding!! as FragmentHomeMapBinding).exploreSlider
                (slider.binding.placesList.rvPlaces as RecyclerView).scrollToPosition(0)
                // Resets the paging counters along with the scroll position, so the next load
                // starts again from page 0 with a fresh total. A null listener means there is no
                // paging state to reset.
                val scrollListener = slider.scrollListener
                if (scrollListener != null) {
                    scrollListener.previousTotal = 0
                    scrollListener.currentPage = 0
                    scrollListener.loading = true
                }
            }

            is SelectCategory -> {
                val category = effect.category
                // Visible features and the current selection are cleared before the map check, so
                // they are dropped even when no map is loaded.
                fragment.viewModel.visibleFeatures = emptyList()
                fragment.clearSelection()
                val mapId = fragment.currentMapId()
                // Without a current map, only the clearing above takes effect. The layers, the
                // source URLs and selectedCategory are all left as they were.
                if (mapId != null) {
                    fragment.loadedCategories.clear()
                    val layer = fragment.requireMapView().getMapboxMap().getStyle()
                        ?.getLayerAs<SymbolLayer>("layer_main_category")
                    // Icon overlap is allowed only for friends or saved categories. A null
                    // category, meaning the default categories, turns overlap off.
                    layer?.iconAllowOverlap(Expression.literal(category != null && category.isFriendsOrSaved()))
                    val (dotsUrl, smallDotsUrl) = if (category != null) {
                        fragment.isCategorySelected = true
                        fragment.categoryChanged = true
                        val dotsMapUrl = BaseMapFragment.categoryTilesUrl(mapId, category.id)
                        // String.format replaces only the two %s, so {z}/{x}/{y} stay literal for
                        // the tile loader to fill. For map "m1" and category "c9" this gives
                        // .../categoryPins/m1/c9/{z}/{x}/{y}/smallDots.
                        val smallDotsMapUrl = String.format(
                            "https://tileserver.example/categoryPins/%s/%s/{z}/{x}/{y}/smallDots",
                            mapId,
                            category.id
                        )
                        Pair(dotsMapUrl, smallDotsMapUrl)
                    } else {
                        // Default category dots go back under the category layer
                        fragment.requireMapView().getMapboxMap().getStyle()?.moveStyleLayer(
                            "layer_main_user",
                            LayerPosition("layer_main_category", null, null)
                        )
                        fragment.requireMapView().getMapboxMap().getStyle()?.moveStyleLayer(
                            "layer_not_context_dots",
                            LayerPosition("layer_main_category", null, null)
                        )
                        // An all expression with no arguments evaluates to true in the Mapbox
                        // style spec, so this clears any category filter on the layer.
                        fragment.categoryLayer()?.filter(Expression.all())
                        fragment.isCategorySelected = false
                        // "DEFAULT_CATEGORIES" takes the place of a category id in both tile URLs.
                        val dotsMapUrl = BaseMapFragment.categoryTilesUrl(mapId, "DEFAULT_CATEGORIES")
                        val smallDotsMapUrl = String.format(
                            "https://tileserver.example/categoryPins/%s/%s/{z}/{x}/{y}/smallDots",
                            mapId,
                            "DEFAULT_CATEGORIES"
                        )
                        Pair(dotsMapUrl, smallDotsMapUrl)
                    }
                    // The new category is stored before the loading sources are pointed at the new
                    // URLs.
                    fragment.selectedCategory = category
                    fragment.setSourceUrl("source_category_loading", dotsUrl)
                    fragment.setSourceUrl("source_map_dots_loading", smallDotsUrl)
                }
            }

            is LoadSourcesAction -> {
                // The sources load only once the map is ready.
                fragment.launchWhenMapReady(LoadMapSourcesTask(fragment, null))
            }

            is ShowError -> {
                fragment.showMessage(effect.message)
            }

            is UpdateSelectedFeature -> {
                val feature = effect.feature
                // Updates for any feature other than the selected one are ignored.
                if (fragment.selectedFeature?.featureId() == feature.featureId()) {
                    fragment.selectFeature(feature)
                }
            }

            is OpenStep -> {
                fragment.openStep(effect.step)
            }

            is ClearEvent -> {
                val parentFragmentManager = fragment.parentFragmentManager
                val chooserSheet = ChooserSheet()
                // The home map passes a null MAP_ID, while the group variant passes the effect's
                // map id.
                chooserSheet.arguments = bundleOf("MAP_ID" to null)
                chooserSheet.show(parentFragmentManager, ChooserSheet::class.java.simpleName)
            }

            is OpenMapUpdates -> {
                val mapUpdates = MapUpdatesFragment()
                mapUpdates.arguments = bundleOf("MAP_ID" to null)
                HomeMapFragment.navigateTo(fragment, mapUpdates)
            }

            is OpenUserProfile -> {
                val userProfile = UserProfileFragment()
                userProfile.arguments = bundleOf("ARGS" to effect.data)
                HomeMapFragment.navigateTo(fragment, userProfile)
            }

            is OpenRecommendations -> {
                // This only registers the listener. The key must match the one used by the sheet
                // that sets the result. Registering again for the same key replaces the previous
                // listener.
                fragment.setFragmentResultListener("RECOMMENDATIONS_REQUEST", HomeMapCallback(fragment, 8))
            }

            is OpenTab -> {
                val activity = fragment.activity as? BaseActivity
                activity?.openTab(effect.tab, effect.source)
            }

            is MoveToViewPort -> {
                // The view model is told the camera moved, using the center read right after
                // moveCamera is called.
                fragment.moveCamera(effect.target, effect.zoom, effect.duration)
                val viewModel = fragment.viewModel
                val center = fragment.requireMapView().getMapboxMap().cameraState.center
                val latLng = center.toLatLng()
                viewModel.onCameraMoved(fragment.userLocation(), latLng)
            }

            is UpdateSavedPlacesCounter -> {
                val stepListVisible =
                    (fragment.viewBinding!! as FragmentHomeMapBinding).mapControls.fabStepList.visibility == View.VISIBLE
                (fragment.viewBinding!! as FragmentHomeMapBinding).mapControls.btnRecommend.visibility =
                    if (!effect.visible || !stepListVisible) View.VISIBLE else View.GONE
                val savedPlaces =
                    (fragment.viewBinding!! as FragmentHomeMapBinding).mapControls.spcSavedPlaces as SavedPlacesCount
                if (effect.visible) {
                    savedPlaces.fadeIn()
                } else {
                    savedPlaces.fadeOut()
                }
                // The count and the map tooltip are set up only when the counter becomes visible.
                // Hiding leaves the last count in place.
                if (effect.visible) {
                    ((fragment.viewBinding!! as FragmentHomeMapBinding).mapControls.spcSavedPlaces as SavedPlacesCount)
                        .setCount(effect.count)
                    fragment.doOnMapLoaded(TooltipRunner(fragment, false, 1))
                }
            }

            is ShowConfettiForSaveFeature -> {
                // A last save plays the big confetti and forces the counter to 5 and visible. The
                // finish listener is attached before the animation starts so its end is not
                // missed.
                if (effect.isLastSave) {
                    (fragment.viewBinding!! as FragmentHomeMapBinding).lavBigConfetti
                        .setAnimation("last_save_confetti.json")
                    val animListener = AnimatorFinishListener(HomeMapAction(fragment, 0))
                    (fragment.viewBinding!! as FragmentHomeMapBinding).lavBigConfetti.addAnimatorListener(animListener)
                    ((fragment.viewBinding!! as FragmentHomeMapBinding).mapControls.spcSavedPlaces as SavedPlacesCount)
                        .setCount(5)
                    (fragment.viewBinding!! as FragmentHomeMapBinding).mapControls.spcSavedPlaces.visibility =
                        View.VISIBLE
                    (fragment.viewBinding!! as FragmentHomeMapBinding).lavBigConfetti.visibility = View.VISIBLE
                    (fragment.viewBinding!! as FragmentHomeMapBinding).lavBigConfetti.playAnimation()
                } else {
                    (fragment.viewBinding!! as FragmentHomeMapBinding).lavConfetti.setAnimation("save_confetti.json")
                    val confetti = (fragment.viewBinding!! as FragmentHomeMapBinding).lavConfetti
                    fragment.playConfetti(confetti)
                }
            }

            is ShowCardList -> {
                val params = CardListParams(
                    fragment.mapProperties(),
                    fragment.northEast().toLatLng(),
                    fragment.southEast().toLatLng(),
                    fragment.northWest().toLatLng(),
                    fragment.southWest().toLatLng(),
                    fragment.userLocation(),
                    effect.category,
                    fragment.viewport()
                )
                val cardList = CardListFragment()
                cardList.arguments = bundleOf("OBJECT" to params)
                fragment.showScreen(cardList, ScreenAnimation.FADE_IN_OUT)
            }

            is ShowSmartSearchPins -> {
                val features = effect.features
                fragment.setSearchState(false)
                fragment.updateSource("SEARCH_SOURCE_ID", features)
                // More than one result opens the list sheet, anchored at the search button's
                // on-screen y. Exactly one result flies to it at zoom 14. No results leave only
                // the cleared source. The cast throws unless the list is an ArrayList.
                if (features.size > 1) {
                    val location = IntArray(2)
                    (fragment.viewBinding!! as FragmentHomeMapBinding).mapControls.fabSearch
                        .getLocationOnScreen(location)
                    fragment.openSearchBottomSheet(location[1], features as ArrayList<Feature>)
                } else if (features.size == 1) {
                    fragment.flyTo(LatLng(features[0].latitude(), features[0].longitude()), 14.0)
                }
            }

            // ClearSearch is matched as an object, so it is compared by equality rather than type.
            ClearSearch -> {
                HomeMapFragment.setSearchLayersVisible(fragment, false)
                fragment.updateSource("SEARCH_SOURCE_ID", emptyList())
                fragment.setLayersVisible(false)
            }

            OpenSettings -> {
                openSystemSettings(fragment.requireContext(), false)
            }

            ShowRateDialog -> {
                val parentFragmentManager = fragment.parentFragmentManager
                // Only one modal sheet at a time
                if (parentFragmentManager.fragments.none { it is ModalSheet }) {
                    RatingSheet().show(parentFragmentManager, RatingSheet::class.java.simpleName)
                }
            }

            OpenFeedbackScreen -> {
                HomeMapFragment.navigateTo(fragment, FeedbackFragment())
            }
        }
        return Unit

// MapEffectHandler.kt, first commit lines 465-469:
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> return handleHomeEffect(p1)
            else -> {
                // These casts throw if the effect or the receiver belongs to the home map.

// MapEffectHandler.kt, first commit lines 471-583:
                val fragment = this.receiver as GroupMapFragment
                when (effect) {
                    is ShowActivityDetails -> {
                        val parentFragmentManager = fragment.parentFragmentManager
                        val details = DetailsSheet()
                        details.arguments = bundleOf("ARGS" to effect.data)
                        SheetNavigator().show(details, parentFragmentManager)
                    }

                    is ShowPlace -> {
                        fragment.openScreen(com.bumptech.glide.c_2.n0(effect.data))
                    }

                    is ShareMap -> {
                        val shareable = effect.shareable
                        fragment.shareViewModel.setShareable(shareable)
                        fragment.shareViewModel.startShare()
                    }

                    is ShowShareOptions -> {
                        val parentFragmentManager = fragment.parentFragmentManager
                        val arg = ShareOptionsArgs(ShareType.PLACE, effect.shareable, effect.placeArgs)
                        val shareOptions = ShareOptionsSheet()
                        // The place args go in twice: inside the ShareOptionsArgs under OBJECT and
                        // on their own under ARGS.
                        shareOptions.arguments = bundleOf("OBJECT" to arg, "ARGS" to arg.placeArgs)
                        shareOptions.show(parentFragmentManager, ShareOptionsSheet::class.java.simpleName)
                    }

                    is RefreshMap -> {
                        fragment.lifecycleScope.launch(block = RefreshMapTask(fragment, effect, null))
                    }

                    is ShowSelectTags -> {
                        val map = effect.map
                        val args = TagsFilterArgs(
                            map.id,
                            effect.selectedTags,
                            map.canAddTag(),
                            map.canEditTag(),
                            map.canCreateCategory(),
                            map.canEditCategory(),
                            map.canDeleteTag(),
                            map.canDeleteCategory(),
                            effect.source,
                            "TAGS_FILTER_REQUEST_KEY"
                        )
                        val tagsFilter = TagsFilterFragment()
                        tagsFilter.arguments = bundleOf("ARGS" to args)
                        fragment.openScreen(tagsFilter)
                    }

                    is OpenPlacesList -> {
                        // Open popups are dismissed before the list is pushed on top of them.
                        fragment.dismissPopups()
                        val placesList = PlacesListFragment()
                        placesList.arguments = bundleOf("OBJECT" to effect.params)
                        val childFragmentManager = fragment.childFragmentManager
                        // commitAllowingStateLoss lets this run after state has been saved without
                        // throwing. In that case the added list can be lost when the fragment is
                        // restored. The tag and the back stack name are both the class simple
                        // name, so lookups and pops by that name find this entry.
                        childFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .setCustomAnimations(2130772015, 2130772016, 2130772015, 2130772016)
                            .add(2131362233, placesList, PlacesListFragment::class.simpleName)
                            .addToBackStack(PlacesListFragment::class.simpleName)
                            .commitAllowingStateLoss()
                    }

                    is ShowToast -> {
                        // Fall back to the fragment root when the activity window is gone
                        val decorView = fragment.activity?.window?.decorView
                            ?: (fragment.viewBinding!! as FragmentGroupMapBinding).root
                        val text = fragment.getString(effect.textRes)
                        showPopup(ToastMessage(text, ToastMessage.DEFAULT_MARGINS), decorView)
                    }

                    is ShowToastWithAction -> {
                        val decorView = fragment.activity?.window?.decorView
                            ?: (fragment.viewBinding!! as FragmentGroupMapBinding).root
                        val text = fragment.getString(effect.textRes)
                        val actionText = fragment.getString(2131886933)
                        // This cast throws if the place is not a ShareablePlace.
                        val place = effect.place as ShareablePlace
                        val action = PinAction(4, fragment, place)
                        // For example, with dpToPx(8) = 24 and a toolbar 168 px tall, the margins
                        // are 24 on the left and right, 0 on top and 192 at the bottom. This keeps
                        // the popup clear of the toolbar.
                        val left = dpToPx(8)
                        val right = dpToPx(8)
                        val toolbarHeight = (fragment.viewBinding!! as FragmentGroupMapBinding).toolbar.height
                        val bottom = dpToPx(8) + toolbarHeight
                        val margins = Rect(left, 0, right, bottom)
                        showPopup(ActionMessage(text, actionText, action, margins), decorView)
                    }

                    is ShowUserProfile -> {
                        val userProfile = UserProfileFragment()
                        userProfile.arguments = bundleOf("ARGS" to effect.data)
                        fragment.openScreen(userProfile)
                    }

                    is LoadGroupSources -> {
                        fragment.launchWhenMapReady(LoadGroupSourcesTask(fragment, null))
                    }

                    is MoveCamera -> {
                        // The camera move is held until the map has loaded, so it is not lost on
                        // an unloaded map.
                        fragment.doOnMapLoaded(MoveCameraAction(fragment, effect.location, effect.zoom, effect.bearing))
                    }


// MapEffectHandler.kt, first commit lines 592-702:
                    is OpenPin -> {
                        fragment.openPin(effect.pin)
                    }

                    is OpenInvite -> {
                        val invite = InviteFragment()
                        invite.arguments = bundleOf("OBJECT" to effect.params)
                        fragment.openScreen(invite)
                    }

                    is OpenRecommendationsFor -> {
                        // Uses the same request key as the home variant. Each registration
                        // replaces the previous listener for that key, so only the latest card
                        // receives the result.
                        fragment.setFragmentResultListener(
                            "RECOMMENDATIONS_REQUEST",
                            RecommendationResultListener(fragment, effect.card)
                        )
                    }

                    is MoveToBounds -> {
                        fragment.moveCamera(effect.target, effect.zoom, effect.duration)
                    }

                    is MoveToLocation -> {
                        fragment.flyTo(effect.location, effect.zoom)
                    }

                    is ShareToApp -> {
                        val sharingAppManager = fragment.sharingAppManager
                        val activity = fragment.requireActivity()
                        sharingAppManager.share(effect.target, activity, effect.payload)
                    }

                    is GoBack -> {
                        fragment.goBack()
                    }

                    is OpenRecommendSheet -> {
                        val parentFragmentManager = fragment.parentFragmentManager
                        // A missing location id or recommendation context is sent as an empty
                        // string.
                        val locationId = effect.pin.locationId() ?: ""
                        val recContext = effect.pin.recContext ?: ""
                        val args = RecommendArgs(locationId, recContext, "group_map", effect.tripId)
                        val recommendSheet = RecommendSheet()
                        recommendSheet.arguments = bundleOf("ARGS" to args)
                        recommendSheet.show(parentFragmentManager, RecommendSheet::class.java.simpleName)
                    }

                    is RedDotVisibility -> {
                        val binding = fragment.viewBinding!! as FragmentGroupMapBinding
                        binding.mapHeader.binding.ivDot.visibility = if (!effect.visible) View.GONE else View.VISIBLE
                    }

                    is OpenSettingsEvent -> {
                        openSystemSettings(fragment.requireContext(), false)
                    }

                    is ShowInfoSheet -> {
                        val parentFragmentManager = fragment.parentFragmentManager
                        val listener = DismissListener(fragment)
                        val argument = effect.argument
                        // With an argument, the formatted name fills the string's placeholder.
                        // Without one, the plain string is used.
                        val description = if (argument != null) {
                            fragment.getString(effect.descRes, formatName(argument))
                        } else {
                            fragment.getString(effect.descRes)
                        }
                        val infoSheet = InfoSheet()
                        infoSheet.listener = listener
                        // TITLE_RES_ARG holds a resource id, while DESC_RES_ARG holds the already
                        // resolved text.
                        infoSheet.arguments = bundleOf(
                            "TITLE_RES_ARG" to effect.titleRes,
                            "DESC_RES_ARG" to description
                        )
                        SheetNavigator().show(infoSheet, parentFragmentManager)
                    }

                    is ShowPaywall -> {
                        val profileSheet = (fragment.viewBinding!! as FragmentGroupMapBinding).profileSheet
                        val behavior = profileSheet.behavior
                        // A missing behavior also leads to hiding. closingManually is set before
                        // hide() so the sheet can tell this close apart from a user swipe. Without
                        // it, the close would look like a user action.
                        if (behavior == null || behavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                            profileSheet.closingManually = true
                            profileSheet.hide()
                        }
                        val parentFragmentManager = fragment.parentFragmentManager
                        val listener = fragment.dialogDismissListener
                        val paywall = PaywallSheet()
                        paywall.arguments = bundleOf(
                            "OBJECT_ID" to effect.mapId,
                            "BOOLEAN" to false,
                            "IS_MANAGE_SUBSCRIPTION" to effect.isManageSubscription
                        )
                        paywall.listener = listener
                        SheetNavigator().show(paywall, parentFragmentManager)
                    }

                    is OpenPinEditor -> {
                        val pinEditor = PinEditorFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("OBJECT", effect.data)
                        pinEditor.arguments = bundle
                        fragment.openScreen(pinEditor)
                    }


// MapEffectHandler.kt, first commit lines 712-736:
                    is OpenLink -> {
                        openUrl(fragment.requireContext(), effect.url)
                    }

                    is OpenMapSettings -> {
                        val mapSettings = MapSettingsFragment()
                        val bundle = Bundle()
                        bundle.putString("OBJECT_ID", effect.mapId)
                        mapSettings.arguments = bundle
                        fragment.openScreen(mapSettings)
                    }

                    is OpenAskAround -> {
                        val args = AskAroundArgs(effect.text)
                        val askAround = AskAroundFragment()
                        askAround.arguments = bundleOf("ARGS" to args)
                        fragment.openScreen(askAround)
                    }

                    is ShowSuccessPopup -> {
                        val message = SuccessMessage(fragment.getString(2131887098))
                        val root = (fragment.viewBinding!! as FragmentGroupMapBinding).root
                        showPopup(message, root)
                    }


// MapEffectHandler.kt, first commit lines 745-902:
                    is ShowPinUpdatesDialog -> {
                        val screen = createScreen(effect.type, effect.id, false)
                        // Skip when the same screen is already shown
                        if (fragment.parentFragmentManager.findFragmentByTag(screen::class.simpleName) == null) {
                            // The lookup is done in the parent fragment manager, so openScreen
                            // must add the screen there under its class simple name for this check
                            // to hold.
                            fragment.openScreen(screen)
                        }
                    }

                    is ShowSuccessSheet -> {
                        val parentFragmentManager = fragment.parentFragmentManager
                        // The success sheet is skipped while any ModalSheet is showing.
                        // ClearSuccessTask still runs either way, so the pending success state is
                        // cleared even when nothing was shown.
                        if (parentFragmentManager.fragments.none { it is ModalSheet }) {
                            val successSheet = SuccessSheet()
                            successSheet.arguments = bundleOf("TITLE" to effect.title)
                            successSheet.show(parentFragmentManager, SuccessSheet::class.java.simpleName)
                        }
                        val viewModel = fragment.viewModel
                        viewModel.viewModelScope.launch(block = ClearSuccessTask(viewModel, null))
                    }

                    is ClearMapEvent -> {
                        val parentFragmentManager = fragment.parentFragmentManager
                        val chooserSheet = ChooserSheet()
                        chooserSheet.arguments = bundleOf("MAP_ID" to effect.mapId)
                        chooserSheet.show(parentFragmentManager, ChooserSheet::class.java.simpleName)
                    }

                    is ShowTabHint -> {
                        val headerBinding = (fragment.viewBinding!! as FragmentGroupMapBinding).mapHeader.binding
                        // Compares against childCount, which counts only the tab views currently
                        // attached to the RecyclerView, so the index is a position among visible
                        // children, not an adapter position. When the index equals childCount,
                        // getChildAt returns null, and the null check below covers that case.
                        val tab = if ((headerBinding.tabsList as RecyclerView).childCount < effect.index) {
                            null
                        } else {
                            (headerBinding.tabsList as RecyclerView).getChildAt(effect.index)
                        }
                        if (tab != null) {
                            // Center the hint arrow under the tab
                            val arrow = (fragment.viewBinding!! as FragmentGroupMapBinding).tabHint.ivArrow
                            // For example, a tab at x = 100 with width 80 has its center at 140,
                            // and an arrow 24 wide is then placed at x = 128. The width halves use
                            // integer division, so an odd width rounds down.
                            val tabCenter = tab.x + tab.width / 2
                            arrow.x = tabCenter -
                                (fragment.viewBinding!! as FragmentGroupMapBinding).tabHint.ivArrow.width / 2
                            (fragment.viewBinding!! as FragmentGroupMapBinding).tabHint.root.fadeIn()
                        }
                    }

                    is OpenMapUpdatesEvent -> {
                        val mapUpdates = MapUpdatesFragment()
                        mapUpdates.arguments = bundleOf("MAP_ID" to effect.mapId)
                        fragment.openScreen(mapUpdates)
                    }

                    is OpenStepOnClick -> {
                        val step = StepFragment()
                        val bundle = bundleOf("STEP_ID" to effect.stepId, "MAP_ID" to effect.mapId)
                        val preview = effect.preview
                        // OBJECT is added only when a preview exists, so the step screen must
                        // handle its absence.
                        if (preview != null) {
                            bundle.putParcelable("OBJECT", preview)
                        }
                        step.arguments = bundle
                        fragment.openScreen(step)
                    }

                    is OpenTabEvent -> {
                        // requireActivity throws when the fragment is detached. The home variant
                        // uses the nullable activity instead. An activity that is not a
                        // BaseActivity is skipped.
                        val activity = fragment.requireActivity() as? BaseActivity
                        activity?.openTab(effect.tab, effect.source)
                    }

                    is StartSubscription -> {
                        // The same context goes to both sheets. Only the flag decides between the
                        // subscription sheet and the trial sheet.
                        if (effect.showSubscription) {
                            val parentFragmentManager = fragment.parentFragmentManager
                            val subscriptionSheet = SubscriptionSheet()
                            subscriptionSheet.arguments = bundleOf("CONTEXT" to "map_screen_map")
                            subscriptionSheet.show(parentFragmentManager, SubscriptionSheet::class.java.simpleName)
                        } else {
                            val parentFragmentManager = fragment.parentFragmentManager
                            val trialSheet = TrialSheet()
                            trialSheet.arguments = bundleOf("CONTEXT" to "map_screen_map")
                            trialSheet.show(parentFragmentManager, TrialSheet::class.java.simpleName)
                        }
                    }

                    is OpenPostEvent -> {
                        val post = PostFragment()
                        // OBJECT is null, so the post screen works from OBJECT_ID alone.
                        post.arguments = bundleOf("OBJECT" to null, "OBJECT_ID" to effect.post.id)
                        fragment.openScreen(post)
                    }

                    is ClearSearchEvent -> {
                        // Layers are shown again before the search popup, the selection and the
                        // search pins are cleared.
                        fragment.setLayersVisible(true)
                        fragment.searchPopup?.dismiss()
                        fragment.clearSelection()
                        fragment.updateSource("SEARCH_SOURCE_ID", emptyList())
                    }

                    is ShowSearchResults -> {
                        val features = effect.features
                        fragment.setSearchState(true)
                        fragment.updateSource("SEARCH_SOURCE_ID", features)
                        // Same rule as the home search: a list sheet for several results, a fly-to
                        // at zoom 14 for one, and nothing more for none.
                        if (features.size > 1) {
                            val location = IntArray(2)
                            (fragment.viewBinding!! as FragmentGroupMapBinding).searchButton.getLocationOnScreen(location)
                            fragment.openSearchBottomSheet(location[1], features as ArrayList<Feature>)
                        } else if (features.size == 1) {
                            val latitude = features[0].latitude()
                            val longitude = features[0].longitude()
                            fragment.flyTo(LatLng(latitude, longitude), 14.0)
                        }
                    }

                    is ShowEditMode -> {
                        val editing = effect.editing
                        (fragment.viewBinding!! as FragmentGroupMapBinding).editBar.root.visibility =
                            if (editing) View.VISIBLE else View.GONE
                        // Edit mode hides the recommend, search and gf buttons and switches the
                        // mode to 1. Leaving it restores them, but brings the gf button back only
                        // for gf maps.
                        if (editing) {
                            (fragment.viewBinding!! as FragmentGroupMapBinding).btnRecommend.fadeOut()
                            (fragment.viewBinding!! as FragmentGroupMapBinding).searchButton.hide(true)
                            (fragment.viewBinding!! as FragmentGroupMapBinding).modeSwitch.setMode(1)
                            (fragment.viewBinding!! as FragmentGroupMapBinding).gfButton.hide(true)
                        } else {
                            (fragment.viewBinding!! as FragmentGroupMapBinding).btnRecommend.fadeIn()
                            (fragment.viewBinding!! as FragmentGroupMapBinding).searchButton.show(true)
                            (fragment.viewBinding!! as FragmentGroupMapBinding).modeSwitch.setMode(0)
                            if (effect.map.isGfMap()) {
                                (fragment.viewBinding!! as FragmentGroupMapBinding).gfButton.show(true)
                            }
                        }
                    }

                    is ShowErrorEvent -> {
                        fragment.showMessage(effect.message)
                    }
                }
