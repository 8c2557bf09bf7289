/*
 * Runs OnNewTokenFirebaseWorker with a token under TOKEN and checks that the stub server stored it
 * on the signed-in user's row.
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
import stubs.api.str
import testing.AppStart

/** J72: a new push token, handed to OnNewTokenFirebaseWorker, is registered with the server for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class OnNewTokenFirebaseWorkerTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun newTokenIsRegistered() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)

        assertTrue(AppStart.runWorker(OnNewTokenFirebaseWorker::class.java, workDataOf("TOKEN" to "fcm-token-1")) is ListenableWorker.Result.Success)
        // push_token is read from the row whose key is the id returned by sign-in.
        assertEquals("fcm-token-1", server.store.table("users")[userId].str("push_token"))
    }
}
