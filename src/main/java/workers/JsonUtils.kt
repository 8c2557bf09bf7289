/*
 * Serializes a feedback answer's title, description and text into FeedbackWorker's params, queues
 * them as one-time background work, and returns the request so a caller can follow it by its id.
 */
package workers

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.steps.app.steps.v3.data.worker.FeedbackWorker
import com.steps.app.steps.v3.data.worker.workerArgs.FeedbackWorkerParams
import kotlinx.serialization.json.Json

object JsonUtils {
    /** Queues [feedback] to the question [title] ([description]) as FeedbackWorker work, its params as JSON under "OBJECT". */
    fun buildMapSaveResult(workManager: WorkManager, json: Json, title: String, description: String, feedback: String): OneTimeWorkRequest {
        val params = json.encodeToString(FeedbackWorkerParams.serializer(), FeedbackWorkerParams(title, description, feedback))
        val request = OneTimeWorkRequest.Builder(FeedbackWorker::class.java).setInputData(workDataOf("OBJECT" to params)).build()
        // enqueue is asynchronous, so the request is returned before the work has run.
        workManager.enqueue(request)
        return request
    }
}
