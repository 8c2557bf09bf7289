package app.ui.util

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.steps.app.steps.v3.data.worker.NotificationWorker
import com.steps.app.steps.v3.data.worker.workerArgs.NotificationWorkerParam
import kotlinx.serialization.json.Json

/**
 * Queues a local notification: NotificationWorker runs once the notification's own delay has passed
 * and reads its parameters from the "OBJECT" input.
 */
fun ViewHelpers.scheduleNotification(workManager: WorkManager, json: Json, notification: NotificationWorkerParam) {
    val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
        .setInitialDelay(notification.duration(), notification.timeUnits())
        .setInputData(workDataOf("OBJECT" to json.encodeToString(NotificationWorkerParam.serializer(), notification)))
        .build()
    workManager.enqueue(request)
}
