/*
 * Saves edited map settings. doWork decodes an EditMapSettingsModel from the "data" input. It
 * passes the model's id, name, description, welcome message and auto-send flag to
 * updateMapDetails, along with a fixed source label. It then maps the ResultWrapper onto a
 * WorkManager Result, with failures carrying a message under ERROR_MESSAGE.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.steps.app.steps.v3.domain.model.ResultWrapper
import errorhandling.ErrorManager
import kotlinx.serialization.json.Json
import models.MapRepository
import app.steps.parcelable.EditMapSettingsModel

class EditMapSettingsWorker(
    appContext: Context,
    params: WorkerParameters,
    private val mapRepository: MapRepository,
    private val errorManager: ErrorManager,
    private val json: Json
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        try {
            // An absent input falls back to an empty string, which fails decoding and ends in the
            // catch block rather than an early failure.
            val data = this.inputData.getString(DATA) ?: ""

            val model = json.decodeFromString(EditMapSettingsModel.serializer(), data)

            // IN_MAP_SETTINGS is always sent as the last argument, so every update from this
            // worker carries the same "MAP_SETTINGS_PAGE" label.
            return  when (val result = mapRepository.updateMapDetails(model.id, model.name, model.description, model.welcomeMessage, model.sendAutomatically, IN_MAP_SETTINGS)) {
                is ResultWrapper.GenericError -> {
                    // The repository error's message is used as is, without ErrorManager.
                    Result.failure(
                        Data.Builder()
                            .putString(ERROR_MESSAGE, result.error.message)
                            .build()
                    )
                }
                is ResultWrapper.Success -> {
                    Result.success()
                }
            }

        } catch (e: Exception) {
            // Exceptions, including decode failures, get their message through ErrorManager with
            // an empty first argument.
            return Result.failure(
                Data.Builder()
                    .putString(ERROR_MESSAGE, errorManager.toAppError("", e).message)
                    .build()
            )
        }
    }

    companion object {
        private const val DATA = "data"
        private const val IN_MAP_SETTINGS = "MAP_SETTINGS_PAGE"
        private const val ERROR_MESSAGE = "ERROR_MESSAGE"
    }
}
