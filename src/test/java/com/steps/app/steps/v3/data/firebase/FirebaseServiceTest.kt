/*
 * Feeds RemoteMessage bundles to a FirebaseService built by Robolectric and checks the outcome
 * through the shadow NotificationManager, the notification's pending intent and the test server's
 * store. One test each covers a push with gcm.notification fields, a push whose notification
 * arrives as a JSON string in its data, a silent keep-alive push, and a push received with the
 * push setting off. The keep-alive call is queued as NotificationKeepAliveWorker work, whose
 * stored input is read back and run directly.
 */
package com.steps.app.steps.v3.data.firebase

import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import com.steps.app.steps.v3.data.worker.NotificationKeepAliveWorker
import com.google.firebase.messaging.RemoteMessage
import com.steps.app.steps.v3.ui.scenes.splash.StartActivity
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer
import testing.AppStart

/**
 * J71: a push the messaging service receives is shown on the app's channel, its tap opening StartActivity with the push's extras;
 * a silent keep-alive push calls the URL it names; none is shown while the user has pushes off.
 */
@RunWith(RobolectricTestRunner::class)
class FirebaseServiceTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun pushIsShown() {
        // buildService(...).create() runs the service's onCreate, so the service is set up before
        // any message arrives.
        val service = Robolectric.buildService(FirebaseService::class.java).create().get()

        // The gcm.notification keys carry the title and body, while type and map_id travel as
        // data.
        service.onMessageReceived(RemoteMessage(bundleOf(
            "type" to "open_map", "map_id" to "map-1", "gcm.notification.title" to "New place", "gcm.notification.body" to "A bakery was added",
        )))

        // single() also requires that exactly one notification was posted.
        val shown = shadowOf(AppStart.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("fcm_default_channel_id", shown.channelId)
        assertEquals("A bakery was added", shadowOf(shown).contentText.toString())
        // The saved intent of the content PendingIntent is what a tap would start.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(StartActivity::class.java.name, tap.component?.className)
        // The data field map_id is carried onto the tap intent as an extra.
        assertEquals("map-1", tap.getStringExtra("map_id"))
    }

    @Test
    fun dataPushWithAFieldTheModelLacksIsShown() {
        // Here the notification comes as a JSON string in the data, with an image field beside
        // title and body. The shown text shows the body was still parsed from it.
        Robolectric.buildService(FirebaseService::class.java).create().get().onMessageReceived(RemoteMessage(bundleOf(
            "type" to "open_map", "notification" to """{"title": "New place", "body": "A bakery was added", "image": "https://img.example/1.jpg"}""",
        )))
        val shown = shadowOf(AppStart.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("A bakery was added", shadowOf(shown).contentText.toString())
    }

    @Test
    fun silentKeepAlivePushCallsItsUrl() {
        // The keep-alive URL points at this server's keepalive path, so the call is recorded as a
        // row in its keepalive table.
        val server = StepsApiServer.start()
        AppStart.signIn(server)
        Robolectric.buildService(FirebaseService::class.java).create().get().onMessageReceived(RemoteMessage(bundleOf(
            "keepalive_parameters" to """{"url": "${server.url}keepalive", "parameters": {"session": "s-1"}}""", "type" to "silent",
        )))

        // The call waits for a connected network, which Robolectric never reports: run as WorkManager would.
        val work = WorkManager.getInstance(AppStart.app).getWorkInfosByTag(NotificationKeepAliveWorker::class.java.name).get().single()
        val dao = WorkManagerImpl.getInstance(AppStart.app).workDatabase.workSpecDao()
        // The spec is fetched on a single-thread executor and awaited with get().
        val spec = Executors.newSingleThreadExecutor().submit<WorkSpec> { dao.getWorkSpec(work.id.toString()) }.get()
        assertTrue(AppStart.runWorker(NotificationKeepAliveWorker::class.java, spec.input) is ListenableWorker.Result.Success)
        // One row means the worker called the URL exactly once.
        assertEquals(1, server.store.table("keepalive").rows.size)
    }

    @Test
    fun noPushIsShownWhileThePushesAreOff() {
        // Sets push_notification_enable to false in the app's DataStore. runBlocking lets the
        // write finish before the message arrives.
        runBlocking { AppStart.component.preferencesHelperProvider.get().dataStore.edit { it[booleanPreferencesKey("push_notification_enable")] = false } }

        Robolectric.buildService(FirebaseService::class.java).create().get().onMessageReceived(RemoteMessage(bundleOf(
            "type" to "open_map", "map_id" to "map-1", "gcm.notification.title" to "New place", "gcm.notification.body" to "A bakery was added",
        )))
        // The message is dropped without posting any notification.
        assertTrue(shadowOf(AppStart.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.isEmpty())
    }
}
