/*
 * Decodes the feedback parameters from input data, builds a FeedbackBody and posts it. Any
 * exception the post throws becomes failure output under ERROR_MESSAGE.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.steps.app.steps.v3.data.model.request.FeedbackBody
import com.steps.app.steps.v3.data.worker.workerArgs.FeedbackWorkerParams
import errorhandling.ErrorManager
import kotlinx.serialization.json.Json
import network.api.StepsApi

/**
 * Posts the FeedbackWorkerParams JSON under "OBJECT" as feedback; an answer without a value is
 * sent as skipped.
 */
class FeedbackWorker(
    appContext: Context,
    params: WorkerParameters,
    private val api: StepsApi,
    private val errorManager: ErrorManager,
    private val json: Json
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // A missing OBJECT string fails the work before any request. decodeFromString runs outside
        // the try below.
        val params = inputData.getString("OBJECT")
            ?.let { json.decodeFromString(FeedbackWorkerParams.serializer(), it) }
            ?: return Result.failure()
        // A null value picks TYPE_SKIPPED. Any other value, even an empty one, picks TYPE_TEXT,
        // and value is passed on either way.
        val body = FeedbackBody(
            type = if (params.value == null) FeedbackBody.TYPE_SKIPPED else FeedbackBody.TYPE_TEXT,
            title = params.title,
            question = params.question,
            value = params.value
        )
        return try {
            api.submitFeedback(body)
            Result.success()
        } catch (e: Exception) {
            // The exception is mapped through toAppError, and that error's message is returned as
            // failure data.
            Result.failure(workDataOf("ERROR_MESSAGE" to errorManager.toAppError("", e).message))
        }
    }
}
