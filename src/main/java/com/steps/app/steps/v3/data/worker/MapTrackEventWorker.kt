/*
 * Decodes a JSON MapTrackEventParam from the OBJECT input and, depending on isTagEvent, sends
 * either a map event or a tag-based track event through the repository. Only the success flag of
 * the returned wrapper is used, and a failure returns no output data.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.steps.app.steps.v3.data.worker.workerArgs.MapTrackEventParam
import kotlinx.serialization.json.Json
import app.repository.EventRepository
import models.Repository

/**
 * This is worker that sends a map or a track event.
 */
class MapTrackEventWorker(
    appContext: Context,
    params: WorkerParameters,
    private val repository: Repository,
    private val json: Json,
): CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        val jsonData = inputData.getString("OBJECT") ?: ""
        // An empty or malformed OBJECT string makes decoding throw, and nothing in this method
        // catches it.
        val mapTrackEventParam = json.decodeFromString(
            MapTrackEventParam.serializer(),
            jsonData
        )
        // A map event needs only the map id. A track event uses the tag ids and source instead.
        // Both use the event name.
        val resultWrapper = if(!mapTrackEventParam.isTagEvent){
            val mapId = mapTrackEventParam.mapId
            val eventName = mapTrackEventParam.eventName
            val repo = repository as EventRepository
            repo.sendMapEvent(eventName, mapId)
        }else{
            val tags = mapTrackEventParam.tagIds
            val source = mapTrackEventParam.source
            val eventName = mapTrackEventParam.eventName
            val repo = repository as EventRepository
            repo.sendTrackEvent(source, eventName, tags)
        }
        return if (resultWrapper.isSuccess)
            Result.success()
        else
            Result.failure()
    }
}
