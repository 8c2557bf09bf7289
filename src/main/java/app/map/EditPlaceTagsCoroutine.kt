/*
 * Turns the view model's kept tag ids into a worker model and serializes it as JSON under the
 * "journey" key. It then enqueues a one-time EditPlaceTagsWorker that waits for a connected
 * network. Afterwards it posts FinishWithResult with the request's id.
 */
package app.map

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import com.steps.app.steps.v3.data.worker.EditPlaceTagsWorker
import com.steps.app.steps.v3.data.worker.workerArgs.EditPlaceTagsWorkerModel

suspend fun editPlaceTagsCoroutine(viewModel: TagsRatingViewModel, stepId: String) {
    val tagIds = viewModel.selectedTagIds()

    val workerModel = EditPlaceTagsWorkerModel(
        stepId,
        tagIds,
        "STEP_PROFILE",
        viewModel.isFromStepProfile
    ).apply {
        // With no loaded place, suggest falls back to false.
        suggest = viewModel.place?.suggestTags() ?: false
    }

    val inputData = Data.Builder().putString(
        "journey",
        viewModel.json.encodeToString(EditPlaceTagsWorkerModel.serializer(), workerModel)
    ).build()

    val workRequest = OneTimeWorkRequestBuilder<EditPlaceTagsWorker>()
        .setConstraints(
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        )
        .setInputData(inputData)
        .build()

    viewModel.workManager.enqueue(workRequest)

    // The step id here comes from the screen args, not the stepId parameter, so it is null when no
    // args were saved.
    val event: Event = FinishWithResult(
        stepId = viewModel.args?.stepId,
        workerId = workRequest.id.toString(),
        suggested = workerModel.suggest
    )
    viewModel.eventChannel.value = event
}
