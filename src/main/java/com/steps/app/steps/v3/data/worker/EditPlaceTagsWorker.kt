/*
 * Replaces a step's place tags. doWork decodes an EditPlaceTagsWorkerModel stored under the
 * "journey" input key, then calls updatePlaceTags with its step id and tag set. Unlike the other
 * workers here, it has no try/catch, so exceptions from decoding or the repository leave doWork
 * instead of becoming ERROR_MESSAGE output.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.steps.app.steps.v3.data.worker.workerArgs.EditPlaceTagsWorkerModel
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import models.StepRepository

class EditPlaceTagsWorker(
    appContext: Context,
    params: WorkerParameters,
    val stepRepository: StepRepository,
    private val json: Json
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {

        // Missing input fails at once with empty output data.
        val journeyString = this.inputData.getString(JOURNEY) ?: return Result.failure()

        // A JSON null decodes to null and fails the same way. Malformed JSON throws.
        val editPlaceTagsWorkerModel = json.decodeFromString(EditPlaceTagsWorkerModel.serializer().nullable, journeyString) ?: return Result.failure()

        val stepId = editPlaceTagsWorkerModel.stepId
        // Converting to a HashSet drops duplicates and order. For example, tags ["a","a","b"] are
        // sent as {a, b}.
        val tags = editPlaceTagsWorkerModel.tags.toHashSet()
        return when (val result = stepRepository.updatePlaceTags(stepId, tags)) {
            is ResultWrapper.Success -> Result.success()
            is ResultWrapper.GenericError -> Result.failure(
                Data.Builder()
                    .putString(ERROR_MESSAGE, result.error.message)
                    .build()
            )
        }
    }

    companion object {
        /**
         * These keys are private vals rather than const, but they are still used as fixed string
         * keys.
         */
        private val JOURNEY = "journey"
        private val ERROR_MESSAGE = "ERROR_MESSAGE"
    }
}
