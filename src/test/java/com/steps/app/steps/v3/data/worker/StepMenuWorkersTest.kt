package com.steps.app.steps.v3.data.worker

import androidx.work.ListenableWorker
import androidx.work.workDataOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import stubs.api.str
import testing.AppStart

/** J57: a map manager's step menu highlights a step (its preview type) and deletes it, through the app's own workers. */
@RunWith(RobolectricTestRunner::class)
class StepMenuWorkersTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun aManagerHighlightsThenDeletesAStep() {
        val server = StepsApiServer.start()
        val me = AppStart.signIn(server)
        val mapId = server.store.table("maps").add("name" to "Pizza", "creator" to me)["_id"].toString().trim('"')
        val stepId = server.store.table("steps").add("map_id" to mapId, "title" to "Luigi's", "creator_id" to me)["_id"].toString().trim('"')

        assertTrue(AppStart.runWorker(ChangeHighlightWorker::class.java, workDataOf("OBJECT_ID" to stepId, "ACTION" to true)) is ListenableWorker.Result.Success)
        assertEquals("RECOMMENDED", server.store.table("steps")[stepId].str("preview_type"))

        assertTrue(AppStart.runWorker(DeleteStepWorker::class.java, workDataOf("OBJECT_ID" to stepId)) is ListenableWorker.Result.Success)
        assertNull(server.store.table("steps").find(stepId))
    }
}
