/*
 * Runs two event workers and checks the stub server's events table. MapTrackEventWorker gets a
 * serialized MapTrackEventParam under OBJECT. OpenMapEventWorker gets only a map id, so the reason
 * on its MAP_OPENED event must come from the preferences DataStore.
 */
package com.steps.app.steps.v3.data.worker

import androidx.datastore.preferences.core.edit
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import app.preferences.setMapOpeningReason
import com.steps.app.steps.v3.data.model.request.DataOpenMap
import com.steps.app.steps.v3.data.worker.workerArgs.MapTrackEventParam
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import stubs.api.str
import testing.AppStart

/** J84: a map event queued as MapTrackEventWorker work is posted by EventRepository to events; a map's open carries the stored reason for it. */
@RunWith(RobolectricTestRunner::class)
class MapTrackEventWorkerTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun mapEventReachesTheServer() {
        val server = StepsApiServer.start()
        AppStart.signIn(server)
        // The param is encoded with its own serializer and put under OBJECT, the key the worker
        // decodes.
        val event = Json.encodeToString(MapTrackEventParam.serializer(), MapTrackEventParam(mapId = "map-1", eventName = "MAP_SHARED"))

        assertTrue(AppStart.runWorker(MapTrackEventWorker::class.java, workDataOf("OBJECT" to event)) is ListenableWorker.Result.Success)
        assertEquals(1, server.store.table("events").where("event_name", "MAP_SHARED").size)
    }

    @Test
    fun mapOpenedCarriesTheStoredOpeningReason() {
        val server = StepsApiServer.start()
        AppStart.signIn(server)
        // The reason is written to the DataStore before the worker runs, because the worker's
        // input carries no reason.
        runBlocking { AppStart.component.preferencesHelperProvider.get().dataStore.edit { it.setMapOpeningReason(DataOpenMap.REASON_FROM_SEARCH_SCREEN) } }

        assertTrue(AppStart.runWorker(OpenMapEventWorker::class.java, workDataOf("OBJECT_ID" to "map-2")) is ListenableWorker.Result.Success)
        // Each event row's data field is a JSON object. single fails unless exactly one MAP_OPENED
        // event names map-2.
        val opened = server.store.table("events").where("event_name", "MAP_OPENED").map { it["data"] as JsonObject }.single { it.str("map_id") == "map-2" }
        assertEquals(DataOpenMap.REASON_FROM_SEARCH_SCREEN, opened.str("reason"))
    }
}
