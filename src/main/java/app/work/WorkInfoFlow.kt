package app.work

import androidx.lifecycle.asFlow
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.steps.app.steps.v3.data.worker.FetchCategoriesWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Starts the refresh of the category tree (FetchCategoriesWorker) once a network is connected and
 * follows the states of that request.
 */
fun workInfoFlow(workManager: WorkManager): Flow<WorkInfo> {
    val request = OneTimeWorkRequest.Builder(FetchCategoriesWorker::class.java)
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        .build()
    workManager.enqueueUniqueWork("fetch_categories", ExistingWorkPolicy.REPLACE, request)
    return workManager.getWorkInfoByIdLiveData(request.id).asFlow().filterNotNull()
}
