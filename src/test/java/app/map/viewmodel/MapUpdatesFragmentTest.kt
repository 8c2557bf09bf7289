package app.map.viewmodel

import app.sheet2.FragmentTransactions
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
import testing.AppStart

/** J39: a map's update link opens its update centre, which lists the map's unhandled updates. */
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
        server.store.table("activities").add("map_id" to mapId, "type" to "USER_JOINED_MAP", "active" to true, "handled" to false, "outcome" to "", "user_id" to userId)
        server.store.table("activities").add("map_id" to mapId, "type" to "USER_POSTED", "active" to true, "handled" to true, "outcome" to "")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val updates = ScreenStack(mapId = mapId, target = "open_map_updates").fragmentFromNc() as MapUpdatesFragment
        FragmentTransactions().replaceFragment(updates, activity.supportFragmentManager)

        assertTrue(AppStart.idleUntil { updates.isResumed && updates.viewModel.currentState.activitiesCount > 0 })
        assertEquals(1, updates.viewModel.currentState.activitiesCount)
    }
}
