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

/** J87: the ask-around cursor a link carried is claimed on the server for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class ClaimAskAroundWorkerTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun cursorIsClaimedForTheUser() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)

        val result = AppStart.runWorker(ClaimAskAroundWorker::class.java, workDataOf("CURSOR_FOR_REQUEST" to "cursor-7"))

        assertTrue(result is ListenableWorker.Result.Success)
        val claims = server.store.table("ask_around_claims").where("claim_recommendations_cursor", "cursor-7")
        assertEquals(userId, claims.single()["user_id"].toString().trim('"'))
    }
}
