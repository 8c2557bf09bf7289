package app.work

import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.steps.app.steps.v3.data.worker.CreatePostWorker
import com.steps.app.steps.v3.data.worker.workerArgs.CreatePostParam
import kotlinx.serialization.json.Json

/**
 * Queues the post workers.
 */
object FeatureUtils {
    /** Queues CreatePostWorker with [param] encoded as JSON under "OBJECT", where the worker reads it. */
    fun enqueueCreatePost(workManager: WorkManager, json: Json, param: CreatePostParam): OneTimeWorkRequest {
        val request = OneTimeWorkRequestBuilder<CreatePostWorker>()
            .setInputData(workDataOf("OBJECT" to json.encodeToString(CreatePostParam.serializer(), param)))
            .build()
        workManager.enqueue(request)
        return request
    }
}
