/*
 * Runs ReportWorker with plain string input and checks that one matching row reaches the stub
 * server's reports table.
 */
package com.steps.app.steps.v3.data.worker

import androidx.work.ListenableWorker
import androidx.work.workDataOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/** J58: a report queued as ReportWorker work (ComposeAndroidHelpers.enqueueReport's input) is filed at steps3/reports. */
@RunWith(RobolectricTestRunner::class)
class ReportWorkerTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun reportReachesTheServer() {
        val server = StepsApiServer.start()
        AppStart.signIn(server)
        // OBJECT_ID, TEXT and TYPE are the keys the worker reads. TEXT is expected to arrive as
        // the report's message.
        val input = workDataOf("OBJECT_ID" to "post-1", "TEXT" to "Spam", "TYPE" to "POST")

        assertTrue(AppStart.runWorker(ReportWorker::class.java, input) is ListenableWorker.Result.Success)
        assertEquals(1, server.store.table("reports").where("message", "Spam").size)
    }
}
