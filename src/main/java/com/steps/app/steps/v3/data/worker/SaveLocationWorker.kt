/*
 * Saves or removes a location pin card for a map in the background, running the repository call on
 * its IO dispatcher. The IS_SAVE flag picks the direction, and on an error result the error
 * message is returned in the failure output under ERROR_MESSAGE.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.preferences.PreferencesHelper
import app.preferences.SettingsRepository
import app.repository.MapPinCardRepository
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.withContext
import models.MapPinCardRepositoryContract

internal class SaveLocationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val mapPlacesRepository: MapPinCardRepositoryContract,
    private val preferencesHelper: PreferencesHelper
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // Unlike the string inputs in the other workers, missing ids here stay null and are passed
        // to the repository as null. The map id key is lowercase, so the enqueuer must write
        // exactly these names.
        val locationId = inputData.getString("LOCATION_ID")
        val mapId = inputData.getString("map_id")
        val isSave = inputData.getBoolean("IS_SAVE", false)
        val contextId = inputData.getString("CONTEXT_ID")
        val contextType = inputData.getString("CONTEXT_TYPE")
        // Both casts assume the concrete classes behind the injected interfaces and throw if they
        // differ.
        val mapPinCardRepository = mapPlacesRepository as MapPinCardRepository
        val result = withContext(mapPinCardRepository.ioDispatcher) {
            mapPinCardRepository.saveLocationPinCard(
                locationId = locationId,
                mapId = mapId,
                contextId = contextId,
                contextType = contextType,
                isSave = isSave
            )
        }
        return when (result) {
            is ResultWrapper.GenericError -> {
                Result.failure(
                    Data.Builder()
                        .putString("ERROR_MESSAGE", result.error.message)
                        .build()
                )
            }
            is ResultWrapper.Success -> {
                // Saved places are refreshed only after a save, not after a removal
                if (isSave)
                    (preferencesHelper as SettingsRepository).syncSavedPlaces()
                Result.success()
            }
        }
    }
}
