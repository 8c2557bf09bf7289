/*
 * Joins a map in the background by its id. Once the join succeeds, it loads that map and logs a
 * joined_map_after_onboarding event with the map's id and name through the AppsFlyer SDK. A
 * repository error ends the work as a failure whose output holds the error message and the map id,
 * so an observer can tell which map failed.
 */
package com.steps.app.steps.v3.data.worker

import app.analytics2.ContextProvider
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.appsflyer.AppsFlyerLib
import com.steps.app.steps.v3.domain.model.ResultWrapper
import models.MapRepository
import app.repository.MapRepositoryImpl
import app.repository.followMapContinuation


class JoinMapWorker(
    appContext: Context,
    params: WorkerParameters,
    private val mapRepository: MapRepository,
    private val appsFlyerMapEvents: ContextProvider,
): CoroutineWorker(appContext, params) {
    override suspend fun doWork(): ListenableWorker.Result {
        val mapId = inputData.getString("OBJECT_ID") ?: ""
        // A missing OBJECT_ID becomes an empty string and is still passed to the repository.
        val response = (mapRepository as MapRepositoryImpl).followMapContinuation(mapId)
        return when(response){
            is ResultWrapper.GenericError -> {
                ListenableWorker.Result.failure(
                    workDataOf(
                        "ERROR_MESSAGE" to response.error.message,
                        "OBJECT_ID" to mapId
                    )
                )
            }
            is ResultWrapper.Success -> {
                val map = mapRepository.loadStMap(mapId)
                // reports the joined map to AppsFlyer
                val mapEvents = appsFlyerMapEvents
                val eventValues = HashMap<String, Any>()
                eventValues["map_id"] = map.id
                // A null name is sent as an empty string, so the event map holds only non-null
                // values.
                eventValues["map_name"] = map.name ?: ""
                val appsFlyer = AppsFlyerLib.getInstance()
                appsFlyer.logEvent(mapEvents.context, "joined_map_after_onboarding", eventValues)
                ListenableWorker.Result.success()
            }
        }
    }
}
