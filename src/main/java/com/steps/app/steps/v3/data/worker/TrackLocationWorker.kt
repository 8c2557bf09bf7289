/*
 * Fetches the last known device location on the location manager's IO dispatcher and, when it is
 * not near (0, 0), stores it through the user repository.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.repository.UserRepositoryImpl
import kotlinx.coroutines.withContext
import models.UserRepository
import app.location.LocationManager
import kotlin.math.roundToInt

internal class TrackLocationWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val userRepository: UserRepository,
    private val stepsLocationManager: LocationManager
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val location = withContext(stepsLocationManager.ioDispatcher) {
            stepsLocationManager.fetchLastLocation()
        } ?: return Result.success()

        with(location) {
            // At least one coordinate must round to a non-zero integer, so only points near
            // (0, 0) are skipped; (0.4, 12.0) is kept.
            if (latitude.roundToInt() != 0 || longitude.roundToInt() != 0) {
                (userRepository as UserRepositoryImpl).updateLocation(
                    latitude = latitude,
                    longitude = longitude
                )
            }
        }
        // Success is returned whether or not the location was stored.
        return Result.success()
    }
}
