package app.stepevents

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.steps.app.steps.v3.data.worker.StepEventWorker

/** Queues the step's event [flag] (e.g. NAVIGATED_TO_STEP) for StepEventWorker, sent once the device is online. */
fun scheduleStepEvent(workManager: WorkManager, stepId: String, flag: String) {
    workManager.enqueue(OneTimeWorkRequestBuilder<StepEventWorker>()
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        .setInputData(workDataOf("STEP_ID" to stepId, "FLAG" to flag))
        .build())
}
