/*
 * Tests the notification centre that MainActivity opens from a ScreenStack whose target is
 * open_notification_center. Each test seeds notifications on the local server, launches the
 * activity with that extra and finds NotificationFragment by tag. It gets the fragment's own
 * NotificationsViewModel through the viewModels delegate and waits for its list to load. It then
 * runs MarkNotificationReadBlock on the notification's row, as a tap does, and checks both the
 * server's read flag and the screen the notification's target opens. tapNotification bundles these
 * steps for tests that only vary the target.
 */
package app.notifications

import android.content.Intent
import androidx.fragment.app.viewModels
import com.steps.app.steps.v3.ui.model.ScreenStack
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/**
 * J73: the open_notification_center link opens the notification centre over the home map with
 * the signed-in user's notifications under a section title; tapping one marks it read on the server
 * and opens its target, the step's place profile; a map target opens that map.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }

        /** Files [userId]'s notification with [target], opens the notification centre from its link and taps it. */
        fun tapNotification(server: StepsApiServer, userId: String, target: Map<String, String>): MainActivity {
            server.store.table("notifications").add("user_id" to userId, "type" to "NEW_MAP_UPDATES", "text" to "New updates", "is_read" to false, "target" to target)
            val link = Intent(AppStart.app, MainActivity::class.java).putExtra("OBJECT", ScreenStack(target = "open_notification_center"))
            val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
            val centre = activity.supportFragmentManager.findFragmentByTag("NotificationFragment") as NotificationFragment
            // With the fragment as owner, the viewModels delegate returns the instance already
            // held in the fragment's store, so this reads the screen's live state.
            val notifications by centre.viewModels<NotificationsViewModel>()
            // One seeded notification makes two entries: a section title row, then the
            // notification. So index 1 is the notification.
            assertTrue(AppStart.idleUntil { notifications.currentState.notifications.size == 2 })
            // What the notification's row runs on a tap.
            runBlocking { MarkNotificationReadBlock(notifications, notifications.currentState.notifications[1]).run() }
            return activity
        }
    }

    @Test
    fun notificationCentreOpensFromItsLink() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        val locationId = server.store.table("locations").add("title" to "Corner bakery")["_id"].toString().trim('"')
        // The step points at a titled location, so the place profile its target opens has a place
        // to show.
        val stepId = server.store.table("steps").add("location_id" to locationId, "creator_id" to userId)["_id"].toString().trim('"')
        val notification = server.store.table("notifications").add(
            "user_id" to userId, "type" to "POST_COMMENTED", "text" to "replied", "is_read" to false,
            "target" to mapOf("type" to "open_step_profile", "step_id" to stepId),
        )["_id"].toString().trim('"')
        val intent = Intent(AppStart.app, MainActivity::class.java)
            .putExtra("OBJECT", ScreenStack(target = "open_notification_center"))

        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val screen = activity.supportFragmentManager.findFragmentByTag("NotificationFragment") as NotificationFragment
        val viewModel by screen.viewModels<NotificationsViewModel>()
        assertTrue(AppStart.idleUntil { viewModel.currentState.notifications.isNotEmpty() })

        val rows = viewModel.currentState.notifications
        // The section title comes first; the notification's own row has an empty title.
        assertEquals(listOf("Earlier", ""), rows.map { it.title })
        assertEquals(notification, rows[1].notificationCenter.id)
        runBlocking { MarkNotificationReadBlock(viewModel, rows[1]).run() }
        // Compared as a string because the stored flag is read back as a generic value.
        assertEquals("true", server.store.table("notifications").find(notification)?.get("is_read").toString())
        // An open_step_profile target ends on the place profile, found by its tag.
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.findFragmentByTag("PlaceProfileFragment") != null })
    }

    @Test
    fun mapTargetOpensTheMap() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "nc-map@example.org")
        val mapId = server.store.table("maps").add("name" to "Pizza", "creator" to userId)["_id"].toString().trim('"')
        val activity = tapNotification(server, userId, mapOf("type" to "open_map_profile", "map_id" to mapId))
        // Other MapFragments, such as the home map, can be attached too, so this looks for any
        // resumed one whose MAP_PARAM names this map.
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.fragments.any { it is app.map2.MapFragment && it.isResumed && it.arguments?.getParcelable<app.map2.MapParams>("MAP_PARAM")?.map?.id == mapId } })
    }
}
