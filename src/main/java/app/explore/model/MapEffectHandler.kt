package app.explore.model

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.alrevia.FollowersUserList
import app.alrevia.UserListFragment
import app.feedback.SafetyCallbackFragment
import app.map2.InitStartingPosition
import app.map2.InviteFriendsDialog
import app.map2.MapFragment
import app.map2.MapSheetResultListener
import app.map2.OpenFeedbackScreen
import app.map2.OpenInAppReview
import app.map2.OpenMapById
import app.map2.OpenSearchScreen
import app.map2.OpenStepOnClick
import app.map2.RecommendClickedEvent
import app.map2.ResetEvent
import app.map2.ShareCeliacEvent
import app.map2.ShareObjectsEvent
import app.map2.ShowGfMapRatingPopup
import app.map2.ShowPaywall
import app.map2.ShowSmartSearchPins
import app.map2.StartSubscription
import app.map2.navigateTo
import app.map2.postLatestResultJob
import app.place.PlaceProfileFragment
import app.recommendation.RecommendBottomSheetDialog
import app.recommendation.RecommendationRequiredData
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderData
import app.mapedit.EditMapFragment
import app.rating.ui.NewPlacesVettedDialogFragment
import app.rating.ui.RateUsDialogFragment
import app.sheet2.BaseActivity
import app.map2.SelectFeatureEvent
import app.map2.ShowFollowingUsers
import app.map2.ShowGfRateDialog
import app.map2.ShowLeaveDialog
import app.map2.openMapDetailsJob
import app.util5.AppUtils
import invite.InviteFriendsBottomSheetDialog
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import ui.dialog.LeaveMapConfirmDialog
import ui.dialog.LeaveMapListener

/**
 * Bound function reference that dispatches map effects to their fragment.
 * [variant] 0 handles the home map's effects, any other value handles the effects of a community
 * map ([MapFragment]'s navigation events). The home map's effects and the community map's effects
 * of another version stand in MapEffectHandler.kinds-out.kt.
 */
class MapEffectHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val variant: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Every variant is treated as the community map. Each branch returns Unit to satisfy Function1.
     */
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            else -> {
                // This cast throws if the receiver belongs to the home map.
                val effect = p1
                val fragment = this.boundReceiver as MapFragment
                when (effect) {
                    is SelectFeatureEvent -> {
                        val feature = effect.feature.feature
                        // As on the home map, only the currently selected feature is refreshed.
                        if (fragment.selectedFeature?.id() == feature.id()) {
                            fragment.selectFeature(feature)
                        }
                    }

                    is ShowFollowingUsers -> {
                        val followers = UserListFragment()
                        followers.arguments = bundleOf("ARGS" to FollowersUserList(effect.mapId))
                        fragment.activityFragment.replaceFragment(followers, fragment.parentFragmentManager)
                    }

                    is OpenMapById -> {
                        val editMap = EditMapFragment()
                        editMap.arguments = bundleOf("OBJECT_ID" to effect.mapId)
                        fragment.activityFragment.replaceFragment(editMap, fragment.parentFragmentManager)
                    }

                    is ShowLeaveDialog -> {
                        val parentFragmentManager = fragment.parentFragmentManager
                        val listener = LeaveMapListener { fragment.viewModel.leaveMap(true) }
                        val leaveDialog = LeaveMapConfirmDialog()
                        // The dialog reads the title as a resource and the description as text.
                        leaveDialog.arguments = bundleOf(
                            "TITLE_RES_ARG" to effect.titleResId,
                            "DESC_RES_ARG" to fragment.getString(effect.descResId, effect.mapName)
                        )
                        leaveDialog.leaveListener = listener
                        leaveDialog.show(parentFragmentManager, LeaveMapConfirmDialog::class.java.simpleName)
                    }

                    is InviteFriendsDialog -> {
                        val inviteSheet = InviteFriendsBottomSheetDialog()
                        inviteSheet.arguments = bundleOf("MAP_ID" to effect.mapId)
                        inviteSheet.show(fragment.parentFragmentManager, InviteFriendsBottomSheetDialog::class.java.simpleName)
                    }

                    is ShowGfRateDialog -> {
                        // The flag's version is the new-places-vetted dialog; both answer RATINGS_DIALOG_RESULT.
                        val dialog = if (effect.showNewPlacesVetted) NewPlacesVettedDialogFragment() else RateUsDialogFragment()
                        dialog.arguments = bundleOf("context" to effect.context, "popup_version" to
                            if (effect.showNewPlacesVetted) "new_places_vetted" else "helping_celiac_matters")
                        dialog.show(fragment.parentFragmentManager, dialog::class.java.simpleName)
                    }

                    is OpenInAppReview -> {
                        (fragment.requireActivity() as BaseActivity).requestInAppReview(effect.context, effect.popupVersion)
                    }

                    // The rating prompt's Not now: the safety feedback about the map.
                    is OpenFeedbackScreen -> {
                        val feedback = SafetyCallbackFragment()
                        feedback.arguments = bundleOf("MAP_ID" to effect.mapId, "STEP_ID" to effect.stepId, "OBJECT" to effect.params)
                        fragment.activityFragment.replaceFragment(feedback, fragment.parentFragmentManager)
                    }

                    // A place card's tap, or its share on a gluten-free map (OpenPlaceScreen): the place's profile.
                    is OpenStepOnClick -> fragment.navigateTo(PlaceProfileFragment.getInstance(effect.placeParams))
                    is ShareCeliacEvent -> fragment.navigateTo(PlaceProfileFragment.getInstance(effect.placeParams))

                    // The share link that the server makes for the map or place, through the chooser.
                    is ShareObjectsEvent -> fragment.shareViewModelLazy.value.fetchShareLink(effect.shareInfo) { link ->
                        fragment.activity?.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, effect.shareInfo.messageBody + "\n" + link), null))
                    }

                    is RecommendClickedEvent -> with(effect.pinCard) {
                        fragment.activityFragment.show(RecommendBottomSheetDialog().apply { arguments = bundleOf("ARGS" to RecommendationRequiredData(
                            cardData.title, stepId(), locationId(), fragment.viewModel.getCurrentMapId(), null, recContext,
                            recommendationSliderData ?: RecommendationSliderData.default(), isMultipleCategories = false)) }, fragment.parentFragmentManager)
                    }

                    // The paywall of the map, in the pricing version that the flags give.
                    is ShowPaywall -> fragment.viewModel.viewModelScope.launch { fragment.viewModel.postLatestResultJob() }
                    is StartSubscription -> fragment.navigateTo(app.common.AppUtils.newPricingFragment(effect.paywallVersion, effect.mapId, false))

                    is InitStartingPosition -> fragment.moveCamera(effect.position, effect.zoom, bearing = effect.bearing)
                    // No selected place: neither its pin nor its card.
                    is ResetEvent -> { fragment.clearSelectedSource(); fragment.binding?.pinCardView?.visibility = View.GONE }
                    // The camera takes in the smart search's pins, above the card list.
                    is ShowSmartSearchPins -> fragment.fitFeaturesInView(fragment.binding!!.rvStepsList.top, effect.features)
                    // A gluten-free map's rating prompt is the rate-us dialog below.
                    is ShowGfMapRatingPopup -> fragment.viewModel.navigationEvents.value = ShowGfRateDialog(false)

                    is OpenSearchScreen -> {
                        // The place picked in the search comes back to MapSheetResultListener kind 2.
                        AppUtils.listenFragmentResult(fragment, "map_search_request", MapSheetResultListener(fragment, 2))
                        fragment.lifecycleScope.launch { openMapDetailsJob(fragment, effect) }
                    }
                }
                return Unit
            }
        }
    }
}
