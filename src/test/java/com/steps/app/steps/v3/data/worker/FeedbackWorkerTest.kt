/*
 * Runs FeedbackWorker with a FeedbackWorkerParams object JSON-encoded under the OBJECT key, then
 * checks what reaches the stub server's feedback table. Each test signs in first, so the feedback
 * is posted as a user. The test encodes with the same serializer the params type provides, so a
 * change to its fields changes the input.
 */
package com.steps.app.steps.v3.data.worker

import androidx.work.Data
import androidx.work.ListenableWorker
import com.steps.app.steps.v3.data.worker.workerArgs.FeedbackWorkerParams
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

/** J78: a feedback answer queued as FeedbackWorker work is posted to steps3/feedback; one without a value as skipped. */
@RunWith(RobolectricTestRunner::class)
class FeedbackWorkerTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun feedbackReachesTheServer() {
        val server = StepsApiServer.start()
        AppStart.signIn(server)
        // The third argument is the answer's value. It is the only field the first test matches
        // the stored row on.
        val input = Data.Builder().putString(
            "OBJECT", Json.encodeToString(FeedbackWorkerParams.serializer(), FeedbackWorkerParams("How was it?", "Why?", "Great")),
        ).build()

        assertTrue(AppStart.runWorker(FeedbackWorker::class.java, input) is ListenableWorker.Result.Success)
        assertEquals(1, server.store.table("feedback").where("value", "Great").size)
    }

    @Test
    fun answerWithoutValueIsSentAsSkipped() {
        val server = StepsApiServer.start()
        AppStart.signIn(server)
        val input = Data.Builder().putString(
            "OBJECT", Json.encodeToString(FeedbackWorkerParams.serializer(), FeedbackWorkerParams("Skipped one", "Why?", null)),
        ).build()

        assertTrue(AppStart.runWorker(FeedbackWorker::class.java, input) is ListenableWorker.Result.Success)
        // A null value still yields a row, with type SKIPPED. str reads the field as a plain
        // string.
        assertEquals(listOf("SKIPPED"), server.store.table("feedback").where("title", "Skipped one").map { it.str("type") })
    }
}
