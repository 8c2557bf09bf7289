/*
 * Finds the step bound to a StepCardNewView and either shares it or opens its profile, depending
 * on type. Both branches repeat the same lookup chain: the listener as a DispatchHolder, its
 * second value as a MeasureViewHolder for the position, its first as an ExploreAdapter for the
 * StepItem, and the adapter's weakly held ContextHolder for the fragment delegate. Type 0 builds a
 * StepShareInfo and starts a generic share, while every other type reloads the step and navigates
 * to a profile fragment. If the listener, position, item, place or context holder is absent,
 * nothing happens.
 */
package stepcard

import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.views.stepCard.StepCardNewView
import app.explore.adapter.ExploreAdapter
import holder.DispatchHolder
import app.syrarix.ContextHolder
import app.syrarix.MeasureViewHolder
import app.syrarix.StepItem
import app.place.LogGroup
import app.place.PlaceParams
import app.repository.UserRepositoryImpl
import app.share2.ShareStage
import app.share2.StepShareInfo
import java.lang.ref.WeakReference
import java.util.Locale

/* Share (type 0) or open the profile (other types) of the step shown in the card. */
class StepCardOpenActions(
    @JvmField val stepCardNewView: StepCardNewView,
    @JvmField val type: Int
) : () -> Unit {

    override fun invoke() {
        val stepCardNewView = this.stepCardNewView
        // Only 0 means share; any other value, not just 1, opens the profile.
        when (type) {
            0 -> {
                val listener = stepCardNewView.listener
                if (listener != null) {
                    val dispatchHolder = listener as DispatchHolder
                    val measureViewHolder = dispatchHolder.second as MeasureViewHolder
                    // A position of -1 ends the action without sharing.
                    if (measureViewHolder.adapterPosition != -1) {
                        val position = measureViewHolder.adapterPosition
                        val exploreAdapter = dispatchHolder.first as ExploreAdapter
                        // as? gives null for items that are not a StepItem, so those rows are
                        // skipped instead of throwing.
                        val stepItem = exploreAdapter.getItemAt(position) as? StepItem
                        if (stepItem != null) {
                            val place = stepItem.place
                            if (place != null) {
                                // The adapter holds its source behind a WeakReference. Once that
                                // reference is cleared, the share is silently dropped.
                                val contextHolder = (exploreAdapter.source as WeakReference<*>).get() as ContextHolder?
                                if (contextHolder != null) {
                                    val fragment = contextHolder.delegate
                                    val shareViewModel = fragment.shareViewModel
                                    val locale = Locale.getDefault()
                                    // The link is formatted with the default locale, and the place
                                    // id is its only argument.
                                    val shareUrl = String.format(locale, "https://share.example/s/%s", place.id)
                                    val stepId = place.id
                                    val string = fragment.getString(R.string.share_weblink_attribution_stepProfile)
                                    // The user id comes only from the repository's cached user,
                                    // and with no cached user an empty string is passed. The cast
                                    // throws if the repository is another implementation.
                                    val userId = (fragment.insightViewModel.userRepository as UserRepositoryImpl).cachedUser?.id
                                    val str2 = userId ?: ""
                                    val shareStage = ShareStage.NONE
                                    val mapId = place.mapId
                                    val mapName = place.mapName
                                    val title = place.title
                                    // The share info is stored on shareViewModel first, and
                                    // shareGeneric is called on the same view model only
                                    // afterwards.
                                    shareViewModel.updateShareInfo(
                                        StepShareInfo(
                                            "STEP_PROFILE", shareUrl, stepId, string, str2, mapId, mapName, title,
                                            "mapInsights_newSteps"
                                        )
                                    )
                                    fragment.shareViewModel.shareGeneric()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val listener = stepCardNewView.listener
                if (listener != null) {
                    val dispatchHolder = listener as DispatchHolder
                    val measureViewHolder = dispatchHolder.second as MeasureViewHolder
                    // Same lookup chain as the share branch; each failed null check ends the
                    // action quietly.
                    if (measureViewHolder.adapterPosition != -1) {
                        val position = measureViewHolder.adapterPosition
                        val exploreAdapter = dispatchHolder.first as ExploreAdapter
                        val stepItem = exploreAdapter.getItemAt(position) as? StepItem
                        if (stepItem != null) {
                            val place = stepItem.place
                            if (place != null) {
                                val contextHolder = (exploreAdapter.source as WeakReference<*>).get() as ContextHolder?
                                if (contextHolder != null) {
                                    val fragment = contextHolder.delegate
                                    // The step is reloaded in the insight view model before the
                                    // profile is opened.
                                    fragment.insightViewModel.loadStep(place.id)
                                    val stepId = place.id
                                    val navigator = fragment.navigator
                                    // The value built from PlaceParams, carrying this step id and
                                    // the map log group, is what gets opened below.
                                    val placeProfileFragment = com.bumptech.glide.c_2.n0(
                                        PlaceParams(stepId = stepId, logGroup = LogGroup.GROUP_MAP)
                                    )
                                    val parentFragmentManager = fragment.parentFragmentManager
                                    // Navigation uses the delegate's parent fragment manager, not
                                    // its child manager.
                                    navigator.openFragment(placeProfileFragment, parentFragmentManager)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
