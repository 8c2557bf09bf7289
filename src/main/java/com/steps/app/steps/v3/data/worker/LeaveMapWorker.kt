/*
 * Leaves the map named by the OBJECT_ID input through the repository and maps the ResultWrapper to
 * a WorkManager result. Success carries no data, while a GenericError fails with the error message
 * and the map id in the output.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.steps.app.steps.v3.domain.model.ResultWrapper
import models.MapRepository
import app.repository.MapRepositoryImpl

class LeaveMapWorker(
    appContext: Context,
    params: WorkerParameters,
    private val mapRepository: MapRepository
): CoroutineWorker(appContext, params){
    override suspend fun doWork(): ListenableWorker.Result {
        // With no id in the input, an empty string is still sent to leaveMap.
        val mapId = inputData.getString("OBJECT_ID") ?: ""
        return when(val response = (mapRepository as MapRepositoryImpl).leaveMap(mapId)){
            is ResultWrapper.GenericError -> {
                ListenableWorker.Result.failure(
                    workDataOf(
                        "ERROR_MESSAGE" to response.error.message,
                        "OBJECT_ID" to mapId
                    )
                )
            }
            is ResultWrapper.Success -> ListenableWorker.Result.success()
        }
    }
}
