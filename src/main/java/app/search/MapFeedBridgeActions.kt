package app.search

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.map.viewmodel.MapUpdatesFragment
import app.steps.parcelable.ActivityHandleState
import com.steps.app.steps.v3.data.worker.HandleActivityWorker
import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel

/**
 * The map updates feed's card tap through its bridge, whose target is the updates screen: opens
 * the place of [model], as the screen's own tap on an update does.
 */
fun MapFeedBridge.dispatchActivity(model: MapUpdateModel) =
    (target as MapUpdatesFragment).viewModel.openGroupMap(null, model)

/** The adapter a card's holder reaches through its bridge (the feed's MapFeedBridge, kind 24). */
val MapFeedBridge.adapter: Any? get() = target

/** An update's positive button (MapUpdateView's and the step card's): its positive action. */
fun MapFeedBridge.onPositive(model: MapUpdateModel) = handleUpdate(model, model.positiveHandleAction(), ActivityHandleState.ACCEPT)

fun MapFeedBridge.markActivityPositive(model: MapUpdateModel) = onPositive(model)

/** An update's negative button: its negative action. */
fun MapFeedBridge.onNegative(model: MapUpdateModel) = handleUpdate(model, model.negativeHandleAction(), ActivityHandleState.REJECT)

fun MapFeedBridge.applyActivityAction(model: MapUpdateModel) = onNegative(model)

/** An update's close: its delete action, the update ignored. */
fun MapFeedBridge.onMute(model: MapUpdateModel) = handleUpdate(model, model.deleteHandleAction(), ActivityHandleState.IGNORED)

/** Sends [action] for the update through HandleActivityWorker and drops its card from the feed. */
private fun MapFeedBridge.handleUpdate(model: MapUpdateModel, action: String, state: ActivityHandleState) {
    val fragment = target as MapUpdatesFragment
    WorkManager.getInstance(fragment.requireContext()).enqueue(
        OneTimeWorkRequest.Builder(HandleActivityWorker::class.java)
            .setInputData(workDataOf("OBJECT_ID" to model.id, "OBJECT_ID_2" to action, "action" to state.name))
            .build()
    )
    fragment.viewModel.removeMapUpdate(model.id)
}
