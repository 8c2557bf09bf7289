/*
 * Applies a save or unsave decision to a step card. It finds the card's current adapter item,
 * reloads that step, queues the location save through SaveScheduler and observes the returned
 * result in the insight view model's scope, then updates the card's save state. The listener must
 * be a DispatchHolder whose first value is the ExploreAdapter and whose second is the
 * MeasureViewHolder, because the casts throw otherwise.
 */
package stepcard

import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.ui.model.step.Place
import com.steps.app.steps.v3.ui.views.stepCard.StepCardNewView
import app.explore.adapter.ExploreAdapter
import holder.DispatchHolder
import app.syrarix.ContextHolder
import app.syrarix.MeasureViewHolder
import syrarix.ObserveWorkStateTask
import app.syrarix.StepItem
import kotlinx.coroutines.launch
import scheduling.SaveScheduler
import java.lang.ref.WeakReference

/* Runs after the save icon animation: queues the save and updates the card. */
class StepCardBookmarkAction(
    @JvmField val stepCardNewView: StepCardNewView,
    @JvmField val saved: Boolean,
    @JvmField val place: Place
) : () -> Unit {

    override fun invoke() {
        val stepCardNewView = this.stepCardNewView
        val listener = stepCardNewView.listener
        val saved = this.saved
        // The lookup can stop early when there is no listener, the position is -1, the item is not
        // a StepItem, its place is null or the weak reference is cleared. In every one of these
        // cases updateSaveState below still runs with the requested value.
        if (listener != null) {
            val dispatchHolder = listener as DispatchHolder
            val measureViewHolder = dispatchHolder.second as MeasureViewHolder
            // A position of -1 skips the adapter lookup and the save completely.
            if (measureViewHolder.adapterPosition != -1) {
                val position = measureViewHolder.adapterPosition
                val exploreAdapter = dispatchHolder.first as ExploreAdapter
                val stepItem = exploreAdapter.getItemAt(position) as? StepItem
                if (stepItem != null) {
                    val itemPlace = stepItem.place
                    if (itemPlace != null) {
                        val contextHolder = (exploreAdapter.source as WeakReference<*>).get() as ContextHolder?
                        if (contextHolder != null) {
                            val insightViewModel = contextHolder.delegate.insightViewModel
                            insightViewModel.loadStep(itemPlace.id)
                            val locationId = itemPlace.locationId
                            // A null locationId is sent as an empty string rather than skipping
                            // the save.
                            val str = locationId ?: ""
                            val mapId = itemPlace.mapId
                            // saved is the new state chosen by the caller; StepCardPlaceActions
                            // passes the negation of place.isSaved. The last two arguments are
                            // null.
                            val mapSaveResult = SaveScheduler.enqueueSaveLocation(
                                insightViewModel.workManager, str, mapId, saved, null, null
                            )
                            // Observation runs in viewModelScope, so it is cancelled when the view
                            // model is cleared.
                            insightViewModel.viewModelScope.launch(
                                block = ObserveWorkStateTask(insightViewModel, mapSaveResult, null)
                            )
                        }
                    }
                }
            }
        }
        stepCardNewView.updateSaveState(saved)
    }
}
