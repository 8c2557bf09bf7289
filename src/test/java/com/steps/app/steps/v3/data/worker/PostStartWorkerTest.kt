/*
 * Signs in, runs PostStartWorker with no input, then reads the user back from the local database
 * through the app's user repository.
 */
package com.steps.app.steps.v3.data.worker

import androidx.work.ListenableWorker
import app.repository.UserRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/** J83: after a start, PostStartWorker brings the signed-in user from postStart into the local user table. */
@RunWith(RobolectricTestRunner::class)
class PostStartWorkerTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun userIsSyncedAfterStart() {
        val userId = AppStart.signIn()

        assertTrue(AppStart.runWorker(PostStartWorker::class.java) is ListenableWorker.Result.Success)
        val users = AppStart.component.userRepositoryProvider.get() as UserRepositoryImpl
        // loadUserFromDb suspends and may return null, so a missing local user fails as a null id.
        assertEquals(userId, runBlocking { users.loadUserFromDb() }?.id)
    }
}
