/*
 * Runs NotificationWorker with a serialized NotificationWorkerParam under OBJECT. It then checks
 * the notifications Robolectric's shadow NotificationManager recorded as posted.
 */
package com.steps.app.steps.v3.data.worker

import android.app.NotificationManager
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.steps.app.steps.v3.data.worker.workerArgs.NotificationWorkerParam
import kotlinx.serialization.json.Json
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer
import testing.AppStart

/** J74: a scheduled suggestion, run by NotificationWorker, shows a local notification naming its category. */
@RunWith(RobolectricTestRunner::class)
class NotificationWorkerTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun suggestionIsShown() {
        AppStart.signIn()
        // The third argument, "Bakeries", is the category name the test expects to find in the
        // notification text.
        val param = Json.encodeToString(NotificationWorkerParam.serializer(), NotificationWorkerParam("SUGGESTION_BASED_ON_SAVE", "map-1", "Bakeries", 7))

        assertTrue(AppStart.runWorker(NotificationWorker::class.java, workDataOf("OBJECT" to param)) is ListenableWorker.Result.Success)
        val shown = shadowOf(AppStart.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // Passes if at least one posted notification's content text contains the category name.
        assertTrue(shown.any { shadowOf(it).contentText.contains("Bakeries") })
    }
}
