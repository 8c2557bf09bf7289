package worker

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.steps.app.steps.v3.data.worker.EventWorker

/** Sends the named event (the screen or method name) once a connection is available. */
fun enqueueScreenNameWork(workManager: WorkManager, screenName: String) {
    val request = OneTimeWorkRequest.Builder(EventWorker::class.java)
        .setInputData(Data.Builder().putString("EVENT_NAME", screenName).build())
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        .build()
    workManager.enqueue(request)
}
