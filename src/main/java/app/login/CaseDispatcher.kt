package app.login

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import app.activities.ActivitiesState
import app.binding.MapBinding
import app.common.getPackageInfoCompat
import app.common.openEula
import app.common.openPrivacyPolicy
import app.common.openUrl
import app.errors.mapError
import app.explore.ExploreMapFragment
import app.forgotpassword.ErrorEvent
import app.forgotpassword.ForgotPasswordFragment
import app.forgotpassword.ForgotPasswordSuccessEvent
import app.forgotpassword.ForgotPasswordViewModel
import app.forgotpassword.NavigateBackEvent
import app.forgotpassword.OpenCategoryEvent
import app.forgotpassword.UiEvent
import app.geo.toLatLng
import app.map.screen.MapListItem
import app.map.screen.MapListState
import app.map.style.CategoriesState
import app.map.style.CategoryAdapter
import app.map.style.SelectCategoriesFragment
import app.map2.MapFragment
import app.map3.MapStepItem
import app.map3.StepsMapFragment
import app.mapdescription.EditMapDescriptionState
import app.mapdescription.EditMapDescriptionViewModel
import app.mapedit.MapNameViewModel
import app.mapedit.ViewState
import app.notifications.NotificationItem
import app.notifications.NotificationsState
import app.onboarding.EditProfileState
import app.onboarding.EditProfileViewModel
import app.post.PostState
import app.share.ScreenInfo
import app.share.ShareToCeliacFriendlyViewModel
import app.share.ShareToCeliacParams
import app.share.State
import app.share2.MapShareInfo
import app.share2.PostShareInfo
import app.share2.ShareInfo
import app.share2.ShareState
import app.share2.ShareViewModel
import app.share2.StepShareInfo
import app.sharing.ShareImageKey
import app.sheet2.showError
import app.signup.QueryResultDispatcher
import app.stepinfo.StepInfoState
import app.stepprofile.StepProfileContent
import app.stepprofile.StepProfileState
import app.swipe.ObservableLiveData
import com.bumptech.glide.RequestBuilder
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedFeature
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import com.steps.app.steps.v3.ui.model.gallery.LocalMedia
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.post.Post
import com.steps.app.steps.v3.ui.model.step.HpawStep
import com.steps.app.steps.v3.ui.model.step.Place
import com.steps.app.steps.v3.ui.model.step.StepHpawItem
import com.steps.app.steps.v3.ui.model.step.StepProfileWrapper
import com.steps.app.steps.v3.ui.model.user.User
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import forgotpassword.ForgotPasswordSuccessFragment
import gallery.GalleryState
import gallery.GalleryViewModel
import kotlinx.coroutines.launch
import mapsearch.SearchByLocationFragment

/**
 * Shared callback whose behaviour is chosen by [opcode]; [variable1] and [variable2]
 * hold the values the selected callback works on.
 */
class CaseDispatcher(val opcode: Int, val variable1: Any?, val variable2: Any?) : (Any?) -> Any? {

    /**
     * Each opcode fixes the runtime types of it, variable1 and variable2, and every cast throws
     * ClassCastException if a caller pairs an opcode with the wrong values. Opcodes 0 to 28 each
     * have their own branch, and any other value falls to the else branch. Reducer branches return
     * a modified copy of the incoming state. Side-effect branches return Unit, and the else branch
     * returns the onDispose result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        return when (opcode) {
            0 -> {
                val state = it as LoginState
                val viewModel = variable1 as LoginViewModel
                val event = variable2 as LoginEvent
                // Only errorMessage changes. The event must be an OnErrorTriggered, and any other
                // LoginEvent passed with opcode 0 fails the cast. The message is whatever mapError
                // derives from the view model's errorManager for that error.
                state.copy(errorMessage = mapError(viewModel.errorManager, (event as OnErrorTriggered).error).message)
            }
            1 -> {
                val action = it as ScreenAction
                val fragment = variable1 as LoginWithEmailFragment
                val context = variable2 as Context
                // Each navigation branch builds a new fragment and replaces the current one
                // through the parent fragment manager. The legal-document branches only open
                // content through the context and leave the fragment stack unchanged.
                when (action) {
                    is CloseScreen -> fragment.closeFragment()
                    is OpenCategoriesScreen -> {
                        val screenStack = action.screenStack
                        val transactions = fragment.fragmentTransactions
                        val target = SelectCategoriesFragment()
                        // The screen stack and sign-up data travel under the keys "OBJECT" and
                        // "SIGNUP_DATA". Opcode 5's category branch uses the same keys for the
                        // same target, so both places must change together.
                        target.arguments = bundleOf("OBJECT" to screenStack, "SIGNUP_DATA" to action.signUpData)
                        transactions.replaceFragment(target, fragment.parentFragmentManager)
                    }
                    is OpenForgotPasswordScreen -> {
                        val screenStack = action.screenStack
                        val transactions = fragment.fragmentTransactions
                        val target = ForgotPasswordFragment()
                        target.arguments = bundleOf("OBJECT" to screenStack, "SIGNUP_DATA" to action.signUpData)
                        transactions.replaceFragment(target, fragment.parentFragmentManager)
                    }
                    is OpenHomeScreen -> {
                        val screenStack = action.screenStack
                        // The task's activities are finished before MainActivity starts with the
                        // screen stack. requireContext throws IllegalStateException if the
                        // fragment is no longer attached, while the activity?. call silently skips
                        // a missing activity.
                        fragment.activity?.finishAffinity()
                        MainActivity.start(fragment.requireContext(), screenStack)
                    }
                    is OpenPrivacyPolicy -> context.openPrivacyPolicy()
                    is OpenEula -> context.openEula()
                }
                // The when branches are side effects only, so the dispatcher reports Unit to its
                // caller.
                Unit
            }
            2 -> {
                val state = it as State
                val params = variable1 as ShareToCeliacParams
                val viewModel = variable2 as ShareToCeliacFriendlyViewModel
                val whatShare = params.whatShare
                val context = viewModel.contextProvider.context
                // Instagram counts as installed when its package info can be read
                val instagramInstalled = try {
                    // Flag 0 asks for no extra package details, because only whether the lookup
                    // succeeds matters here. Any exception other than NameNotFoundException
                    // propagates out of invoke.
                    context.packageManager.getPackageInfoCompat("com.instagram.android", 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                // The rest of the state is kept, and only screenInfo is rebuilt from the shared
                // item type and the lookup result.
                state.copy(screenInfo = ScreenInfo(whatShare, instagramInstalled))
            }
            3 -> {
                val drawable = it as BitmapDrawable
                val response = variable1 as (RequestBuilder<*>) -> Unit
                val requestBuilder = variable2 as RequestBuilder<*>
                // The drawable becomes the placeholder on the same builder, and the callback
                // receives that configured builder. It is up to the callback to start the load.
                response(requestBuilder.placeholder(drawable))
                Unit
            }
            4 -> {
                // A null WorkInfo is ignored. Unfinished states such as ENQUEUED, RUNNING or
                // BLOCKED also do nothing, so each callback fires only once work reaches a
                // finished state.
                val workInfo = it as WorkInfo?
                if (workInfo != null) {
                    val state = workInfo.state
                    if (state.isFinished) {
                        // SUCCEEDED goes to variable1. The other finished states, FAILED and
                        // CANCELLED, both go to variable2. Either callback may be null, and then
                        // that outcome is simply dropped.
                        if (state == WorkInfo.State.SUCCEEDED) {
                            (variable1 as ((WorkInfo) -> Any?)?)?.invoke(workInfo)
                        } else {
                            (variable2 as ((WorkInfo) -> Any?)?)?.invoke(workInfo)
                        }
                    }
                }
                Unit
            }
            5 -> {
                val action = it as UiEvent
                val fragment = variable1 as ForgotPasswordFragment
                val viewModelDelegate = variable2 as Lazy<ForgotPasswordViewModel>
                when (action) {
                    is ErrorEvent -> fragment.showError(action.error)
                    is NavigateBackEvent -> {
                        fragment.closeFragment()
                        // The lazy delegate is resolved only here, after the fragment is closed.
                        // onScreenClosed runs in viewModelScope, so it is cancelled if the view
                        // model is cleared first.
                        val viewModel = viewModelDelegate.value
                        viewModel.viewModelScope.launch { viewModel.onScreenClosed() }
                    }
                    is OpenCategoryEvent -> {
                        val transactions = fragment.fragmentTransactions
                        val screenStack = action.screenStack
                        val target = SelectCategoriesFragment()
                        target.arguments = bundleOf("OBJECT" to screenStack, "SIGNUP_DATA" to action.signUpData)
                        transactions.replaceFragment(target, fragment.parentFragmentManager)
                    }
                    is ForgotPasswordSuccessEvent -> {
                        val transactions = fragment.fragmentTransactions
                        val email = action.email
                        val target = ForgotPasswordSuccessFragment()
                        // The success screen receives only the email, under the key "EMAIL"; no
                        // screen stack is forwarded.
                        target.arguments = bundleOf("EMAIL" to email)
                        transactions.replaceFragment(target, fragment.parentFragmentManager)
                    }
                }
                Unit
            }
            6 -> {
                val liveData = variable1 as ObservableLiveData<*>
                val observer = variable2 as Observer<Any?>
                // Delivers the value only once per pending update
                if (liveData.pending.compareAndSet(true, false)) {
                    observer.onChanged(it)
                }
                Unit
            }
            7 -> {
                val scope = it as LazyListScope
                val state = variable1 as NotificationsState
                val onEvent = variable2 as (Any?) -> Unit
                // No key lambda is given, so each row is identified by its position in
                // state.notifications. Every row receives the same onEvent callback.
                scope.items(state.notifications) { item -> NotificationItem(item, onEvent) }
                Unit
            }
            8 -> {
                val adapter = variable1 as CategoryAdapter
                val state = variable2 as CategoriesState
                // The adapter is handed the categories list straight from the state, with no
                // copying here.
                adapter.submitList(state.categories)
                Unit
            }
            9 -> {
                val state = it as StepProfileState
                val success = variable1 as ResultWrapper.Success<*>
                // When the wrapper has no step, a default Place and a default MapPinCard are used.
                // This means the content is always built even for an empty result, and only the
                // user comes from outside.
                val step = (success.value as StepProfileWrapper).step ?: Place()
                val card = (success.value as StepProfileWrapper).step?.toPinCard() ?: MapPinCard()
                val user = variable2 as User
                state.copy(content = StepProfileContent(step, card, user))
            }
            10 -> {
                val state = it as GalleryState
                val media = variable1 as LocalMedia
                val viewModel = variable2 as GalleryViewModel
                // isNextEnabled is read from the view model's mediaItems, not from the state.
                // Selection flags must therefore already be updated there before this runs.
                val hasSelection = viewModel.mediaItems.any { item -> item.isSelected }
                state.copy(previewMedia = media, isNextEnabled = hasSelection)
            }
            11 -> {
                val state = it as GalleryState
                val viewModel = variable1 as GalleryViewModel
                val hasSelection = viewModel.mediaItems.any { item -> item.isSelected }
                // toList copies the ArrayList, so later changes to variable2 do not leak into the
                // stored state.
                state.copy(mediaList = (variable2 as ArrayList<LocalMedia>).toList(), isNextEnabled = hasSelection)
            }
            12 -> {
                val state = it as StepInfoState
                val step = (variable2 as ResultWrapper.Success<*>).value as HpawStep
                val items = ArrayList<StepHpawItem>()
                // Exactly four rows are always produced, in the order address, phone, hours,
                // website. A missing field becomes an empty string rather than dropping its row.
                items.add(StepHpawItem(3, 2131233249, step.address ?: ""))
                items.add(StepHpawItem(4, 2131233250, step.phone ?: ""))
                items.add(StepHpawItem(2, 2131233244, step.hours ?: ""))
                items.add(StepHpawItem(1, 2131233251, step.website ?: ""))
                state.copy(hpawItems = items)
            }
            13 -> {
                val state = it as PostState
                // The comments list is cast without checking its elements. A wrong element type
                // surfaces only when an element is read.
                state.copy(post = variable1 as Post, comments = (variable2 as ArrayList<*>).uncheckedCast())
            }
            14 -> {
                val queriedFeatures = it as List<QueriedFeature>
                val fragment = variable1 as StepsMapFragment
                val feature = variable2 as Feature
                // The fragment, the tapped feature and the query results are handed to withBinding
                // through a QueryResultDispatcher built with 1.
                fragment.withBinding(QueryResultDispatcher(fragment, feature, queriedFeatures, 1))
                Unit
            }
            15 -> {
                val scope = it as LazyListScope
                val state = variable1 as MapListState
                val onEvent = variable2 as (Any?) -> Unit
                scope.items(state.items) { item -> MapListItem(item, onEvent) }
                Unit
            }
            16 -> {
                val fragment = variable1 as SearchByLocationFragment
                val card = variable2 as MapPinCard
                val viewModel = fragment.viewModel
                // loadPlaceCard runs in the search fragment's view model scope, so it outlives the
                // click but not the view model.
                viewModel.viewModelScope.launch { viewModel.loadPlaceCard(card) }
                Unit
            }
            17 -> {
                val offset = it as Int
                val annotatedString = variable1 as AnnotatedString
                val context = variable2 as Context
                // Querying with start and end both equal to offset returns the annotations that
                // cover the tapped character. For example, a "privacy" range spanning 10 to 25
                // matches offset 12.
                annotatedString.getStringAnnotations("privacy", offset, offset).firstOrNull()?.let { range ->
                    context.openUrl(range.item)
                }
                // This check is independent of the "privacy" one, so a character covered by both
                // tags opens both URLs. A character covered by neither opens nothing.
                annotatedString.getStringAnnotations("third", offset, offset).firstOrNull()?.let { range ->
                    context.openUrl(range.item)
                }
                Unit
            }
            18 -> {
                val state = it as ShareState
                val viewModel = variable1 as ShareViewModel
                val shareInfo = variable2 as ShareInfo
                // Type and id used in the share image path
                val imageKey = when (val current = viewModel.shareInfo) {
                    is PostShareInfo -> ShareImageKey("post", current.postSlug ?: current.postId)
                    is StepShareInfo -> ShareImageKey("step", current.stepId ?: "")
                    is MapShareInfo -> ShareImageKey("map", current.mapId ?: "")
                    else -> null
                }
                // Loading always ends here. A null key gives an empty imageLink instead of a URL.
                state.copy(
                    isLoading = false,
                    imageLink = if (imageKey != null) {
                        // The type and id fill the two %s slots in order. For example, type "map"
                        // with id "42" yields a path ending in /map/42 followed by the fixed
                        // query.
                        String.format(
                            "https://api.stories.example/v1/story-sharing-images/%s/%s?reason=downloadShareImage",
                            imageKey.type,
                            imageKey.id
                        )
                    } else {
                        ""
                    },
                    caption = shareInfo.caption
                )
            }
            19 -> {
                val state = it as ActivitiesState
                val existing = variable1 as List<*>
                val activities = variable2 as List<*>
                // The new page is appended after the existing list into a fresh list. Duplicates
                // are kept.
                state.copy(activities = (existing + activities).uncheckedCast())
            }
            // canSave is evaluated at the moment the copy is made, so the view model must already
            // reflect the new image.
            20 -> (it as EditProfileState).copy(
                userImageUri = (variable1 as AttachmentObject).localCompressedUrl,
                isDoneEnabled = (variable2 as EditProfileViewModel).canSave()
            )
            21 -> {
                val features = it as List<QueriedFeature>
                val fragment = variable1 as ExploreMapFragment
                val item = variable2 as MapStepItem
                // pendingItem is cleared when a feature is already selected, when the carousel is
                // being dragged, or after results arrive. It is kept only when the query came back
                // empty with no selection and no drag.
                if (fragment.selectedFeature == null) {
                    // This throws if the binding is null or is not a MapBinding.
                    val binding = fragment.binding!! as MapBinding
                    if (!binding.carousel.isDragging()) {
                        val nearestStep = item.place.nearestStep
                        // The nearest step's id may be null. The zoom and visible bounds are read
                        // at callback time, not when the query was issued.
                        fragment.viewModel.onStepsLoaded(
                            nearestStep?.id,
                            features,
                            fragment.currentZoom(),
                            fragment.visibleBounds()
                        )
                        if (features.isNotEmpty()) {
                            fragment.pendingItem = null
                        }
                    } else {
                        fragment.pendingItem = null
                    }
                } else {
                    fragment.pendingItem = null
                }
                Unit
            }
            22 -> {
                val features = it as List<QueriedFeature>
                val fragment = variable1 as ExploreMapFragment
                val feature = variable2 as Feature
                // Any existing highlight is cleared before the view model handles the click.
                fragment.featureHighlighter?.clear()
                fragment.viewModel.onFeatureClicked(feature, features, fragment.currentZoom(), fragment.visibleBounds())
                Unit
            }
            23 -> {
                val position = it as CameraOptions
                val map = variable1 as MapboxMap
                val center = variable2 as LatLng
                // The full position is applied first. The second setCamera sets only center and
                // bearing, so zoom and pitch from the first call stay while the map recenters with
                // north up.
                map.setCamera(position)
                val centered = CameraOptions.Builder()
                    .center(Point.fromLngLat(center.longitude, center.latitude))
                    .bearing(0.0)
                    .build()
                map.setCamera(centered)
                Unit
            }
            24 -> {
                val feature = it as QueriedFeature?
                val fragment = variable1 as MapFragment
                val point = variable2 as Point
                // A tap on empty map gives a null feature, which is passed through as null.
                fragment.onMapClicked(point.toLatLng(), feature?.feature)
                Unit
            }
            25 -> {
                val nameFocusRequester = variable2 as FocusRequester
                (variable1 as SoftwareKeyboardController?)?.hide()
                nameFocusRequester.b()
                Unit
            }
            26 -> {
                val state = it as ViewState
                val mapName = variable1 as String
                val viewModel = variable2 as MapNameViewModel
                // Save is enabled only for a non-blank name that differs from initialName. For
                // example, with initial "Trip", typing "Trip" or "  " disables it, while "Trip 2"
                // or "Trip " enables it, because the comparison is untrimmed.
                val isSaveEnabled = !mapName.isBlank() && viewModel.initialName != mapName
                state.copy(isSaveEnabled = isSaveEnabled, name = mapName)
            }
            27 -> {
                val state = it as EditMapDescriptionState
                val description = variable1 as String
                val viewModel = variable2 as EditMapDescriptionViewModel
                // This follows the same rule as the map name: the description must be non-blank
                // and differ exactly from initialDescription.
                val isSaveEnabled = !description.isBlank() && viewModel.initialDescription != description
                state.copy(isSaveEnabled = isSaveEnabled, description = description)
            }
            28 -> {
                val offset = it as Int
                val annotatedString = variable1 as AnnotatedString
                val uriHandler = variable2 as UriHandler
                // Only annotations tagged "url" that cover the tapped offset are opened, through
                // the Compose UriHandler.
                annotatedString.getStringAnnotations("url", offset, offset).firstOrNull()?.let { range ->
                    uriHandler.openUri(range.item)
                }
                Unit
            }
            else -> {
                // This branch handles every opcode outside 0 to 28, including negative ones.
                val scope = it as DisposableEffectScope
                val textFieldValueState = variable1 as MutableState<TextFieldValue>
                val value = variable2 as String
                // Moves the cursor to the end of the text
                val length = value.length
                // The selection collapses to the end of the text. For example, "hello" gives
                // TextRange(5, 5). The text stored in the state is not replaced by value here.
                textFieldValueState.value = textFieldValueState.value.copy(selection = TextRange(length, length))
                // The dispose block is empty, so nothing is undone when the effect leaves
                // composition.
                scope.onDispose { }
            }
        }
    }

    /**
     * The cast is erased for generics, so no check happens here; a mismatched type fails later,
     * where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.uncheckedCast(): T = this as T
}
