package com.steps.app.steps.v3.data.worker

import androidx.work.Data
import androidx.work.ListenableWorker
import com.steps.app.steps.v3.data.worker.workerArgs.CreatePostParam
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

/** J52: a post about a place, queued as CreatePostWorker work, is posted on the map, and the place becomes a step of it. */
@RunWith(RobolectricTestRunner::class)
class CreatePostWorkerTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun postAndStepAreCreatedOnTheMap() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        val mapId = server.store.table("maps").add("name" to "Celiac Paris", "creator" to userId)["_id"].toString().trim('"')
        val locationId = server.store.table("locations").add("title" to "Gluten-free bakery")["_id"].toString().trim('"')
        val post = Json.encodeToString(CreatePostParam.serializer(), CreatePostParam("Great gluten-free croissants", "MAP", mapId = mapId, locationId = locationId))

        assertTrue(AppStart.runWorker(CreatePostWorker::class.java, Data.Builder().putString("OBJECT", post).build()) is ListenableWorker.Result.Success)
        assertEquals(listOf("Great gluten-free croissants"), server.store.table("posts").where("map_id", mapId).map { it.str("text") })
        assertEquals(listOf(locationId), server.store.table("steps").where("map_id", mapId).map { it.str("location_id") })
    }
}
