/*
 * Sends a batch of view-count events for one step, read from JSON input, through the tracking
 * repository and blocks until the send completes. When the list is null or empty, or the step id
 * is empty, nothing is sent and the job still succeeds. A send error becomes a failure whose
 * output carries the exception's localized message under "TEXT".
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.google.gson.reflect.TypeToken
import com.steps.app.steps.v3.domain.error.exception.ErrorResponseException
import json.GsonProvider
import jt.c_2
import repository.TrackEventRepository
import tracking.ViewCountEvent

class SendViewsCountWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val trackEventRepository: TrackEventRepository,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // The TypeToken keeps the generic element type, so Gson builds ViewCountEvent objects
        // rather than untyped maps.
        val itemType = object : TypeToken<List<ViewCountEvent>>() {}.type

        val collectedData: List<ViewCountEvent>? =
            GsonProvider.gson.fromJson(
                inputData.getString("OBJECT").orEmpty(),
                itemType
            )

        val stepId = inputData.getString("OBJECT_ID").orEmpty()

        if (!collectedData.isNullOrEmpty() && stepId.isNotEmpty()) {
            // blockingAwait rethrows the completion's error, and exceptionOrNull turns it into a
            // value that is null on success.
            val result = runCatching {
                trackEventRepository
                    .viewsCount(collectedData, stepId)
                    .blockingAwait()
            }.exceptionOrNull()

            return if (result == null) {
                Result.success()
            } else {
                c_2.a.d(ErrorResponseException(result))

                val errorInfo = Data.Builder()
                    .putString("TEXT", result.localizedMessage)
                    .build()

                Result.failure(errorInfo)
            }
        }

        return Result.success()
    }
}
