/*
 * Handles two step card taps, with the constructor used fixing the type. Type 0 negates the
 * place's current saved flag and hands it, in a StepCardBookmarkAction, to the save icon
 * animation, so the actual save happens in that action. Type 1 finds the card's adapter item and
 * its fragment, vibrates, registers for a recommendations result, reloads the step and launches
 * SaveStepTask in the insight view model's scope.
 */
package stepcard

import analytics.ImageSource
import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.ui.model.step.Place
import com.steps.app.steps.v3.ui.views.stepCard.StepCardNewView
import app.explore.adapter.ExploreAdapter
import holder.DispatchHolder
import app.syrarix.ContextHolder
import app.syrarix.MeasureViewHolder
import syrarix.SaveStepTask
import app.syrarix.StepItem
import app.interop.SharedHelpers
import kotlinx.coroutines.launch
import app.mapsearch.ui.ResultHandler
import app.ui.util2.UiHelpers
import app.util5.AppUtils
import java.lang.ref.WeakReference

/* Toggle the save state (type 0) or save the step with recommendations (type 1). */
class StepCardPlaceActions : () -> Unit {

    /**
     * Set only by which constructor runs: place-first gives 0, and view-first gives 1.
     */
    @JvmField
    val type: Int

    @JvmField
    val place: Place

    @JvmField
    val stepCardNewView: StepCardNewView

    constructor(place: Place, stepCardNewView: StepCardNewView) {
        type = 0
        this.place = place
        this.stepCardNewView = stepCardNewView
    }

    constructor(stepCardNewView: StepCardNewView, place: Place) {
        type = 1
        this.stepCardNewView = stepCardNewView
        this.place = place
    }

    override fun invoke() {
        val place = this.place
        val stepCardNewView = this.stepCardNewView
        when (type) {
            0 -> {
                // Example: a place with isSaved true yields false, so the follow-up action unsaves
                // it.
                val saved = !place.isSaved
                val mbSave = stepCardNewView.binding.mbSave
                UiHelpers.animateIcon(mbSave, StepCardBookmarkAction(stepCardNewView, saved, place))
            }
            else -> {
                // Each failed null check or a position of -1 ends the action quietly, with no
                // vibration or save.
                val listener = stepCardNewView.listener
                if (listener != null) {
                    val dispatchHolder = listener as DispatchHolder
                    val measureViewHolder = dispatchHolder.second as MeasureViewHolder
                    if (measureViewHolder.adapterPosition != -1) {
                        val position = measureViewHolder.adapterPosition
                        val exploreAdapter = dispatchHolder.first as ExploreAdapter
                        val stepItem = exploreAdapter.getItemAt(position) as? StepItem
                        if (stepItem != null) {
                            val itemPlace = stepItem.place
                            if (itemPlace != null) {
                                val contextHolder = (exploreAdapter.source as WeakReference<*>).get() as ContextHolder?
                                if (contextHolder != null) {
                                    val fragment = contextHolder.delegate
                                    val context = fragment.requireContext()
                                    SharedHelpers.vibratePattern(context, false)
                                    // The result listener is registered before the save is
                                    // launched, and ResultHandler receives the fragment and 13.
                                    AppUtils.listenFragmentResult(fragment, "RECOMMENDATIONS_REQUEST", ResultHandler(fragment, 13))
                                    val insightViewModel = fragment.insightViewModel
                                    insightViewModel.loadStep(itemPlace.id)
                                    // The save uses the place read from the adapter item, not this
                                    // object's place field.
                                    val sourceData = ImageSource("default_categories", "mapProfile_card", false)
                                    // SaveStepTask runs in viewModelScope, so it is bound to the
                                    // view model's lifetime rather than the view's.
                                    insightViewModel.viewModelScope.launch(
                                        block = SaveStepTask(insightViewModel, itemPlace, sourceData, null)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
