/*
 * Drives a push from its arrival to its tap. While signed in, a FirebaseService built by
 * Robolectric receives a RemoteMessage carrying a type plus map, step and push ids. The single
 * notification it posts is read back from the shadow NotificationManager, and the intent saved in
 * its content PendingIntent launches StartActivity. The test waits for MainActivity to start with
 * a ScreenStack built from those ids. It then runs the two queued report workers itself and checks
 * that the stub server's events table holds one opened-push event and one opened-map event with
 * the right ids.
 */
package app.deeplink

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import com.google.firebase.messaging.RemoteMessage
import com.steps.app.steps.v3.data.firebase.FirebaseService
import com.steps.app.steps.v3.data.worker.OpenMapEventWorker
import com.steps.app.steps.v3.data.worker.OpenNotificationEventWorker
import com.steps.app.steps.v3.ui.model.ScreenStack
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import com.steps.app.steps.v3.ui.scenes.splash.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors
import kotlinx.serialization.json.JsonObject
import stubs.api.StepsApiServer
import stubs.api.str
import testing.AppStart

/**
 * J04: tapping a push opens the home screen on the push's target, its ScreenStack built from the push's extras,
 * and the open of the push and of its map are reported to the server.
 */
@RunWith(RobolectricTestRunner::class)
class PushTapTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun tapOpensThePushTarget() {
        AppStart.signIn()
        // The gcm.notification.title key gives the message a notification title; the other keys
        // are its data, and their values reappear in the ScreenStack and the reported events.
        Robolectric.buildService(FirebaseService::class.java).create().get().onMessageReceived(RemoteMessage(bundleOf(
            "type" to "open_step_profile", "map_id" to "map-1", "step_id" to "step-1", "push_id" to "push-1", "gcm.notification.title" to "A new step",
        )))
        // single() fails if the service posted no notification or more than one.
        val shown = shadowOf(AppStart.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()

        // savedIntent is the Intent wrapped by the notification's PendingIntent, so starting
        // StartActivity with it stands in for the tap.
        val start = Robolectric.buildActivity(StartActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup().get()
        var next: Intent? = null
        assertTrue(AppStart.idleUntil { next = shadowOf(start).nextStartedActivity; next != null })
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // The expected stack holds the push's map and step ids, with the push's type as its
        // target.
        assertEquals(ScreenStack("map-1", "step-1", target = "open_step_profile"), next?.getParcelableExtra<ScreenStack>("OBJECT"))

        // The reports wait for a connected network, which Robolectric never reports: run as WorkManager would.
        runQueued(OpenNotificationEventWorker::class.java)
        // Both workers must have run before the events table is read, or the asserts below find no
        // rows.
        runQueued(OpenMapEventWorker::class.java)
        val events = StepsApiServer.start().store.table("events")
        // Each where(...).single() requires exactly one event of that name, and its data field is
        // read as a JsonObject.
        assertEquals("push-1", (events.where("event_name", "PUSH_NOTIFICATION_OPENED").single()["data"] as JsonObject).str("notification_id"))
        assertEquals("map-1", (events.where("event_name", "MAP_OPENED").single()["data"] as JsonObject).str("map_id"))
    }

    /**
     * Finds the one WorkInfo tagged with the worker's class name, loads its WorkSpec from
     * WorkManager's database to recover the enqueued input, and runs the worker directly with that
     * input, requiring a Success result.
     */
    private fun runQueued(worker: Class<out ListenableWorker>) {
        val work = WorkManager.getInstance(AppStart.app).getWorkInfosByTag(worker.name).get().single()
        val dao = WorkManagerImpl.getInstance(AppStart.app).workDatabase.workSpecDao()
        // Room refuses queries on the main thread by default, so the DAO lookup runs on a separate
        // executor and get() blocks until it returns.
        val spec = Executors.newSingleThreadExecutor().submit<WorkSpec> { dao.getWorkSpec(work.id.toString()) }.get()
        assertTrue(AppStart.runWorker(worker, spec.input) is ListenableWorker.Result.Success)
    }
}
