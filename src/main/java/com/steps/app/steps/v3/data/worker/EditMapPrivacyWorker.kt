/*
 * Applies a map privacy edit. doWork decodes an EditMapPrivacyModel from the "data" input and
 * hands it, together with this worker, to editMapPrivacySyncAction. That call returns a list of
 * ResultWrapper results. The work succeeds only if none of them is a GenericError; otherwise it
 * reports the first error's message, built through ErrorManager, under ERROR_MESSAGE.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.steps.app.steps.v3.domain.model.ResultWrapper
import errorhandling.ErrorManager
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json
import models.MapRepository
import app.steps.parcelable.EditMapPrivacyModel
import app.steps.parcelable.editMapPrivacySyncAction

/**
 * mapRepository is public, unlike the other dependencies. doWork never reads it itself, but it
 * stays reachable through the worker instance passed to editMapPrivacySyncAction.
 */
class EditMapPrivacyWorker(
    appContext: Context,
    params: WorkerParameters,
    val mapRepository: MapRepository,
    private val errorManager: ErrorManager,
    private val json: Json
) : CoroutineWorker(appContext, params) {


    override suspend fun doWork(): Result {
        return try {
            // A missing input becomes an empty string, which fails to decode and throws into the
            // catch block.
            val data = this.inputData.getString(DATA) ?: ""

            val model = json.decodeFromString(EditMapPrivacyModel.serializer(), data)
            val resultList = editMapPrivacySyncAction(model, this@EditMapPrivacyWorker)

            val failedTaskLogs = resultList.filterIsInstance<ResultWrapper.GenericError>()

            // This only tests for an empty list, so an empty result list from the sync action also
            // counts as success.
            if (failedTaskLogs.firstOrNull() == null) {
                return Result.success()
            }
            // Only the first error is reported, even when several tasks failed. Its error is
            // passed through ErrorManager rather than read directly.
            Result.failure(
                Data.Builder()
                    .putString(ERROR_MESSAGE, errorManager.toAppError("", failedTaskLogs.first().error).message)
                    .build()
            )
        } catch (e: Exception) {
            Result.failure(
                Data.Builder()
                    .putString(ERROR_MESSAGE, errorManager.toAppError("", e).message)
                    .build()
            )
        }
    }

    companion object {
        private const val DATA = "data"
        private const val ERROR_MESSAGE = "ERROR_MESSAGE"
    }
}
