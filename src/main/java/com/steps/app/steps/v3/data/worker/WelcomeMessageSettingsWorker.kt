/*
 * Saves a map's welcome-message settings in the background. It needs a "MAP_ID" string and a
 * WelcomeMessageSettingsModel decoded from the JSON under "OBJECT", and it fails with no output
 * data if either is missing. The flag and message go to updateMapDetails with the change source
 * "MAP_UPDATES_VIEW", and a GenericError becomes a failure.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import models.MapRepository
import app.ui.paywall.WelcomeMessageSettingsModel

class WelcomeMessageSettingsWorker(
    appContext: Context,
    params: WorkerParameters,
    private val mapRepository: MapRepository,
    private val json: Json,
) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val data = inputData
        val mapId = data.getString("MAP_ID")
        val tagString = data.getString("OBJECT")

        val tag = tagString?.let {
            json.decodeFromString(WelcomeMessageSettingsModel.serializer().nullable, it)
        }

        if (mapId == null || tag == null) return Result.failure()
        return when (val resultWrapper =
            mapRepository.updateMapDetails(
                mapId = mapId,
                sendAutomatically = tag.sendAutomatically,
                welcomeMessage = tag.message,
                changeSource = "MAP_UPDATES_VIEW"
            )

        ) {
            is ResultWrapper.GenericError -> {
                Result.failure(
                    Data.Builder()
                        .putString("ERROR_MESSAGE", resultWrapper.error.message ?: "")
                        .build()
                )
            }
            is ResultWrapper.Success -> {
                Result.success()
            }
        }
    }
}
