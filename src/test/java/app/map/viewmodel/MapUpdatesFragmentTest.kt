package app.map.viewmodel

import androidx.work.ListenableWorker
import androidx.work.WorkManager
import app.sheet2.FragmentTransactions
import com.steps.app.steps.v3.data.worker.TrackActivityOpenWorker
import com.steps.app.steps.v3.ui.model.ScreenStack
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import stubs.api.bool
import stubs.api.str
import testing.AppStart

/**
 * J39: a map's update link opens its update centre, which lists the map's unhandled updates and
 * tracks the page's opening; an update's positive answer marks it handled.
 */
@RunWith(RobolectricTestRunner::class)
class MapUpdatesFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun updateLinkListsTheUnhandledUpdates() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "updates@example.org")
        val mapId = server.store.table("maps").add("name" to "Pizza", "creator" to userId)["_id"].toString().trim('"')
        val joined = server.store.table("activities").add("map_id" to mapId, "type" to "USER_JOINED_MAP", "active" to true, "handled" to false, "outcome" to "", "user_id" to userId)
        server.store.table("activities").add("map_id" to mapId, "type" to "USER_POSTED", "active" to true, "handled" to true, "outcome" to "")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val updates = ScreenStack(mapId = mapId, target = "open_map_updates").fragmentFromNc() as MapUpdatesFragment
        FragmentTransactions().replaceFragment(updates, activity.supportFragmentManager)

        assertTrue(AppStart.idleUntil { updates.isResumed && updates.viewModel.currentState.activitiesCount > 0 })
        assertEquals(1, updates.viewModel.currentState.activitiesCount)

        // The opening is tracked once a network is connected, which Robolectric never reports: run as WorkManager would.
        assertEquals(1, WorkManager.getInstance(activity).getWorkInfosByTag(TrackActivityOpenWorker::class.java.name).get().size)
        assertTrue(AppStart.runWorker(TrackActivityOpenWorker::class.java) is ListenableWorker.Result.Success)
        assertEquals(userId, server.store.table("events").where("event_name", "RECENT_ACTIVITIES_PAGE_OPEN").single().str("user_id"))

        val row = { updates.binding!!.rvUpdatesList.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(AppStart.idleUntil { row() != null })
        row()!!.findViewById<android.view.View>(com.steps.app.steps.R.id.btnPositive)!!.performClick()
        assertTrue(AppStart.idleUntil { joined.bool("handled") == true })
        assertEquals("welcome", joined.str("outcome"))
    }
}
