package com.steps.app.steps.v3.data.firebase

import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.steps.app.steps.v3.ui.scenes.splash.StartActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer
import testing.AppStart

/** J71: a push the messaging service receives is shown on the app's channel, its tap opening StartActivity with the push's extras. */
@RunWith(RobolectricTestRunner::class)
class FirebaseServiceTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun pushIsShown() {
        val service = Robolectric.buildService(FirebaseService::class.java).create().get()

        service.onMessageReceived(RemoteMessage(bundleOf(
            "type" to "open_map", "map_id" to "map-1", "gcm.notification.title" to "New place", "gcm.notification.body" to "A bakery was added",
        )))

        val shown = shadowOf(AppStart.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("fcm_default_channel_id", shown.channelId)
        assertEquals("A bakery was added", shadowOf(shown).contentText.toString())
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(StartActivity::class.java.name, tap.component?.className)
        assertEquals("map-1", tap.getStringExtra("map_id"))
    }
}
