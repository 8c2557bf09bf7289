/*
 * Seeds a map's activities on the server, opens the map's update centre by tapping a notification
 * in the notification centre, and checks what the centre lists and does. The shared helper returns
 * the activity and the resumed MapUpdatesFragment. Each test then polls the fragment's view model
 * or the first row of its list, because data and views arrive asynchronously. Taps on a row's
 * buttons are checked against the rows the server stores.
 */
package app.map.viewmodel

import androidx.work.ListenableWorker
import app.notifications.NotificationFragmentTest
import androidx.work.WorkManager
import com.steps.app.steps.v3.data.worker.TrackActivityOpenWorker
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import stubs.api.bool
import stubs.api.str
import testing.AppStart

/**
 * J39: a notification of a map's updates, tapped in the notification centre, opens the map's update
 * centre, which lists the map's unhandled updates and tracks the page's opening; an update's
 * positive answer marks it handled.
 */
@RunWith(RobolectricTestRunner::class)
class MapUpdatesFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }

        /** Opens the notification centre from its link and taps [userId]'s notification of [mapId]'s updates. */
        fun openFromTheNotificationCentre(server: StepsApiServer, userId: String, mapId: String): Pair<MainActivity, MapUpdatesFragment> {
            // The payload carries the type open_map_updates and the map's id. The helper sits in
            // the companion so it can be called without an instance.
            val activity = NotificationFragmentTest.tapNotification(server, userId, mapOf("type" to "open_map_updates", "map_id" to mapId))
            assertTrue(AppStart.idleUntil { activity.supportFragmentManager.fragments.any { it is MapUpdatesFragment && it.isResumed } })
            // single() fails the test if more than one update centre is present.
            return activity to activity.supportFragmentManager.fragments.filterIsInstance<MapUpdatesFragment>().single()
        }
    }

    @Test
    fun updateNotificationListsTheUnhandledUpdates() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "updates@example.org")
        val mapId = server.store.table("maps").add("name" to "Pizza", "creator" to userId)["_id"].toString().trim('"')
        // This row is kept so its handled and outcome fields can be read after the tap. The
        // handled USER_POSTED row below is expected to be left out of the list.
        val joined = server.store.table("activities").add("map_id" to mapId, "type" to "USER_JOINED_MAP", "active" to true, "handled" to false, "outcome" to "", "user_id" to userId)
        server.store.table("activities").add("map_id" to mapId, "type" to "USER_POSTED", "active" to true, "handled" to true, "outcome" to "")

        val (activity, updates) = openFromTheNotificationCentre(server, userId, mapId)

        assertTrue(AppStart.idleUntil { updates.viewModel.currentState.activitiesCount > 0 })
        // Exactly one: the handled row is excluded and the unhandled join is listed.
        assertEquals(1, updates.viewModel.currentState.activitiesCount)

        // The opening is tracked once a network is connected, which Robolectric never reports: run as WorkManager would.
        assertEquals(1, WorkManager.getInstance(activity).getWorkInfosByTag(TrackActivityOpenWorker::class.java.name).get().size)
        // The worker is run directly and must return Success before the event row is looked up.
        assertTrue(AppStart.runWorker(TrackActivityOpenWorker::class.java) is ListenableWorker.Result.Success)
        assertEquals(userId, server.store.table("events").where("event_name", "RECENT_ACTIVITIES_PAGE_OPEN").single().str("user_id"))

        // A lambda, not a value: the first row's view holder is null until the list lays it out,
        // so each call looks it up again.
        val row = { updates.binding!!.rvUpdatesList.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(AppStart.idleUntil { row() != null })
        row()!!.findViewById<android.view.View>(com.steps.app.steps.R.id.btnPositive)!!.performClick()
        // The positive answer reaches the server asynchronously; the row is then both handled and
        // given the outcome welcome.
        assertTrue(AppStart.idleUntil { joined.bool("handled") == true })
        assertEquals("welcome", joined.str("outcome"))
    }

    @Test
    fun aBusinessStatusUpdateShowsNoCommentNorViewOnMap() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "status@example.org")
        val mapId = server.store.table("maps").add("name" to "Pizza", "creator" to userId)["_id"].toString().trim('"')
        // type_specific_info carries the business status. This is the map's only activity, so its
        // row sits at position 0.
        server.store.table("activities").add("map_id" to mapId, "type" to "BUSINESS_STATUS_CHANGED", "active" to true, "handled" to false, "outcome" to "", "user_id" to userId,
            "type_specific_info" to mapOf("business_status" to "CLOSED_PERMANENTLY"))

        val (_, updates) = openFromTheNotificationCentre(server, userId, mapId)

        val row = { updates.binding!!.rvUpdatesList.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(AppStart.idleUntil { row() != null })
        // GONE rather than INVISIBLE: both the view-on-map link and the comment group take no
        // space on this row.
        assertEquals(android.view.View.GONE, row()!!.findViewById<android.view.View>(com.steps.app.steps.R.id.tvViewOnMap)!!.visibility)
        assertEquals(android.view.View.GONE, row()!!.findViewById<android.view.View>(com.steps.app.steps.R.id.gComment)!!.visibility)
    }
}
