package com.steps.app.steps.v3.data.worker

import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.steps.app.steps.v3.data.worker.workerArgs.MapTrackEventParam
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/** J84: a map event queued as MapTrackEventWorker work is posted by EventRepository to events. */
@RunWith(RobolectricTestRunner::class)
class MapTrackEventWorkerTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun mapEventReachesTheServer() {
        val server = StepsApiServer.start()
        AppStart.signIn(server)
        val event = Json.encodeToString(MapTrackEventParam.serializer(), MapTrackEventParam(mapId = "map-1", eventName = "MAP_SHARED"))

        assertTrue(AppStart.runWorker(MapTrackEventWorker::class.java, workDataOf("OBJECT" to event)) is ListenableWorker.Result.Success)
        assertEquals(1, server.store.table("events").where("event_name", "MAP_SHARED").size)
    }
}
