// Out of the build. The kinds of ActionDispatcher that no file constructs and that cannot compile (they
// name classes, members or constructor forms the tree does not hold), taken out of ActionDispatcher.kt
// and kept here as they stood in the first commit (README, "Sources kept out").

// ActionDispatcher.kt, first commit lines 3-6:
import androidx.lifecycle.viewModelScope
import auth.signup.ResultListener
import app.binding.MapBinding
import app.createpost.CreateReviewBottomSheet

// ActionDispatcher.kt, first commit lines 8-21:
import app.explore.model.SearchPinRefreshCoroutine
import app.interop.FragmentResults
import app.interop.SharedHelpers
import app.map2.GroupMapSyncAction
import app.map2.MapFragment
import app.map2.MapSheetResultListener
import app.map2.OpenStepList
import app.map2.StepListParam
import app.map2.UpdateMapName
import app.navigation.TransitionAnimation
import app.recommendation.RecommendBottomSheetDialog
import app.search.CategoryMode
import app.search.SearchFragment
import app.search.SearchFragmentParam

// ActionDispatcher.kt, first commit lines 24-27:
import app.transform.toLatLng
import app.util5.AppUtils
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.tag.TagListItem

// ActionDispatcher.kt, first commit lines 29-29:
import kotlinx.coroutines.launch

// ActionDispatcher.kt, first commit lines 40-80:
            0 -> {
                val viewModel = this.receiver as OnboardingViewModel
                // Kind 0 steps through the onboarding pages. On page 3 it launches the
                // screen-stack navigation and does not advance. Otherwise it applies
                // StateUpdater(0), moves to page + 1 and picks the button text and style from that
                // new page.
                val page = (viewModel.stateFlow.value as SignupState).page
                if (page == 3) {
                    viewModel.viewModelScope.launch(block = ScreenStackNavigationJob(viewModel, null))
                } else {
                    viewModel.updateState(StateUpdater(0))
                    val nextPage = page + 1
                    // For example, page 1 gives nextPage 2. That takes the third text id and,
                    // since 2 is not 0, the second style id. A nextPage of 3 or more takes the
                    // else text.
                    val buttonText = when (nextPage) {
                        0 -> 2131886504
                        1 -> 2131886505
                        2 -> 2131886506
                        else -> 2131886507
                    }
                    val buttonStyle = if (nextPage == 0) 2131886909 else 2131886776
                    viewModel.updateState(ButtonStateUpdater(nextPage, buttonText, buttonStyle))
                    // Both coroutines start after the button update and run in the view model's
                    // scope, so clearing the view model cancels them.
                    viewModel.viewModelScope.launch(block = DelayedUpdateCoroutine(viewModel, null))
                    viewModel.viewModelScope.launch(block = LoadWelcomeMapCoroutine(viewModel, nextPage, null))
                }
                return Unit
            }
            1 -> {
                val sheet = this.receiver as CreateReviewBottomSheet
                val context = sheet.requireContext()
                // Kind 1 picks the media permission by platform level: READ_MEDIA_IMAGES on
                // Tiramisu (API 33) and above, READ_EXTERNAL_STORAGE below. If that permission is
                // already granted the gallery opens at once; otherwise the request's result goes
                // to a ResultListener for this sheet with kind 3.
                val permission = if (sheet.mediaPermission.versionUtils.isTiramisuOrAbove()) "android.permission.READ_MEDIA_IMAGES" else "android.permission.READ_EXTERNAL_STORAGE"
                if (AppUtils.hasPermission(context, permission)) {
                    sheet.openGallery()
                } else {
                    sheet.mediaPermission.requestPermission(sheet, ResultListener(sheet, 3))
                }
                return Unit
            }

// ActionDispatcher.kt, first commit lines 85-123:
            3 -> {
                val strongReceiver = this.receiver as HomeFragment
                // Kind 3 reads the camera center, zoom, bearing and the north-east and south-west
                // corners, the corners as separate latitudes and longitudes. It refreshes the
                // search pins and then opens the search screen with all of these.
                val position = strongReceiver.getCenterLatLng()
                val viewModel = strongReceiver.getHomeViewModel()
                viewModel.viewModelScope.launch(block = SearchPinRefreshCoroutine(viewModel, null))
                val param = SearchFragmentParam(
                    position,
                    strongReceiver.getZoom(),
                    strongReceiver.getBearing(),
                    strongReceiver.getNorthEast().latitude(),
                    strongReceiver.getNorthEast().longitude(),
                    strongReceiver.getSouthWest().latitude(),
                    strongReceiver.getSouthWest().longitude(),
                    null
                )
                val searchFragment = SearchFragment()
                // The parameter is put into the fragment's arguments under "OBJECT" before
                // navigating, so it is in place when the new fragment starts.
                searchFragment.arguments = SharedHelpers.bundleOf(Pair("OBJECT", param))
                strongReceiver.navigateTo(searchFragment, TransitionAnimation.FADE_IN_OUT)
                return Unit
            }
            4 -> {
                (this.receiver as HomeFragment).openMapsList()
                return Unit
            }
            5 -> {
                val dialog = this.receiver as RecommendBottomSheetDialog
                val context = dialog.requireContext()
                // Kind 5 repeats kind 1's permission check. The difference is that when the
                // permission is granted it opens the dialog's image picker, and otherwise it
                // passes kind 4 to the ResultListener.
                val permission = if (dialog.mediaPermission.versionUtils.isTiramisuOrAbove()) "android.permission.READ_MEDIA_IMAGES" else "android.permission.READ_EXTERNAL_STORAGE"
                if (AppUtils.hasPermission(context, permission)) {
                    dialog.getImagePicker().open()
                } else {
                    dialog.mediaPermission.requestPermission(dialog, ResultListener(dialog, 4))
                }
                return Unit
            }

// ActionDispatcher.kt, first commit lines 133-184:
            8 -> {
                val fragment = this.receiver as MapFragment
                // Kind 8 requests location permission with the fragment's callback, then logs
                // "jump_to_location" with the camera center read right after that request call.
                fragment.locationPermission.requestPermission(fragment, fragment.locationPermissionCallback)
                val center = fragment.getMapView().getMapboxMap().cameraState.center
                fragment.getMapViewModel().logCameraEvent("jump_to_location", center.latitude(), center.longitude())
                return Unit
            }
            9 -> {
                // Kind 9 builds the step list's parameter from the visible region: center, zoom,
                // the four corners converted to LatLng, the search bar's query, the map's name
                // (empty if null), its id and the selected tag ids. binding!! throws if the view's
                // binding is gone. A group-map sync is launched and openSource is set to
                // "list_view" before the OpenStepList event is sent.
                val fragment = this.receiver as MapFragment
                val viewModel = fragment.getMapViewModel()
                val position = fragment.getCenterLatLng()
                val northEast = fragment.getNorthEast().toLatLng()
                val southWest = fragment.getSouthWest().toLatLng()
                val northWest = fragment.getNorthWest().toLatLng()
                val southEast = fragment.getSouthEast().toLatLng()
                val zoom = fragment.getZoom()
                val searchQuery = (fragment.binding!! as MapBinding).searchBar.getQuery()
                val currentMap: StMap = viewModel.mapState.map
                viewModel.viewModelScope.launch(block = GroupMapSyncAction(viewModel, currentMap, null))
                viewModel.openSource = "list_view"
                // Only selected tags pass, and they keep their order: with tags A (selected), B
                // (not selected) and C (selected), tagIds holds the ids of A and then C.
                val selectedTags: List<TagListItem.Tag> = viewModel.tagState.tags.filter { it.isSelected }
                val tagIds = selectedTags.map { it.model.id }
                val param = StepListParam(
                    position,
                    zoom,
                    northEast,
                    southWest,
                    northWest,
                    southEast,
                    searchQuery,
                    viewModel.mapState.map.name ?: "",
                    viewModel.mapState.map.id,
                    tagIds
                )
                viewModel.navigationEvent.setValue(OpenStepList(param))
                return Unit
            }
            10 -> {
                val fragment = this.receiver as MapFragment
                val viewModel = fragment.getMapViewModel()
                // Kind 10 launches the map-name update and switches the category mode to
                // RECOMMEND. It then registers a listener on "MAP_RECOMMENDATION_SEARCH_KEY", so a
                // result sent under that key reaches MapSheetResultListener with kind 8.
                viewModel.viewModelScope.launch(block = UpdateMapName(viewModel, null))
                fragment.getMapViewModel().setCategoryMode(CategoryMode.RECOMMEND)
                FragmentResults.setListener(fragment, "MAP_RECOMMENDATION_SEARCH_KEY", MapSheetResultListener(fragment, 8))
                return Unit
            }
