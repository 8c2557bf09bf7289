package app.posts

import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.steps.app.steps.v3.data.worker.RemovePostWorker

/**
 * Queues the removal of a post.
 */
object PostWorkUtils {
    /** Queues RemovePostWorker for [postId], which it reads under "OBJECT_ID". */
    fun enqueueRemovePost(workManager: WorkManager, postId: String): OneTimeWorkRequest {
        val request = OneTimeWorkRequestBuilder<RemovePostWorker>()
            .setInputData(workDataOf("OBJECT_ID" to postId))
            .build()
        workManager.enqueue(request)
        return request
    }
}
