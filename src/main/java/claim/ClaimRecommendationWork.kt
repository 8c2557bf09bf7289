package claim

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.steps.app.steps.v3.data.worker.ClaimAskAroundWorker

/**
 * Claims the recommendations a link or a login carried, by their cursor, once a network is
 * connected.
 */
object ClaimRecommendationWork {
    fun schedule(workManager: WorkManager, cursor: String) {
        val request = OneTimeWorkRequestBuilder<ClaimAskAroundWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(workDataOf("CURSOR_FOR_REQUEST" to cursor))
            .build()
        workManager.enqueue(request)
    }
}
