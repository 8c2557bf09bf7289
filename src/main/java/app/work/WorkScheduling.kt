package app.work

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.steps.app.steps.v3.data.worker.TrackLocationWorker
import java.util.concurrent.TimeUnit

/**
 * The background work that runs once the user is logged in or has granted location: the location
 * report, at WorkManager's shortest period. An existing schedule is kept.
 */
fun scheduleWorkers(workManager: WorkManager) {
    val request = PeriodicWorkRequest.Builder(TrackLocationWorker::class.java, 15, TimeUnit.MINUTES)
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        .build()
    workManager.enqueueUniquePeriodicWork("TRACK_LOCATION", ExistingPeriodicWorkPolicy.KEEP, request)
}
