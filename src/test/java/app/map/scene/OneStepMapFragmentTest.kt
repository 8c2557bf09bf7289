/*
 * Checks that a reported step's View on map opens that step on its own map. The test seeds a map
 * the user created, a step on it and an open REPORT_STEP activity pointing at that step. It opens
 * the map's update list through MapUpdatesFragmentTest's helper, waits for the first row's View on
 * map to appear and clicks it. It then waits for a single OneStepMapFragment whose state holds a
 * profile, checks the profile's step id, and idles a while longer to check that no snackbar text
 * appeared.
 */
package app.map.scene

import android.view.View
import android.widget.TextView
import app.map.viewmodel.MapUpdatesFragmentTest
import com.steps.app.steps.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/** J31: a reported step's View on map, in its map's update centre, opens the step on its own map, loaded from the server. */
@RunWith(RobolectricTestRunner::class)
class OneStepMapFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun theStepIsLoadedOnItsMap() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        val mapId = server.store.table("maps").add("name" to "Celiac Lyon", "creator" to userId)["_id"].toString().trim('"')
        val stepId = server.store.table("steps").add("map_id" to mapId, "name" to "Corner cafe", "creator_id" to userId, "lat" to 48.85, "lon" to 2.35)["_id"].toString().trim('"')
        // The step_id inside type_specific_info ties the report to the seeded step, and its
        // location repeats the step's coordinates.
        server.store.table("activities").add("map_id" to mapId, "type" to "REPORT_STEP", "active" to true, "handled" to false, "outcome" to "", "user_id" to userId,
            "type_specific_info" to mapOf("step_id" to stepId), "location" to mapOf("lat" to 48.85, "lon" to 2.35))
        val (activity, updates) = MapUpdatesFragmentTest.openFromTheNotificationCentre(server, userId, mapId)

        // The row is looked up again on each call because its view holder may not exist until the
        // list has been laid out.
        val viewOnMap = { updates.binding!!.rvUpdatesList.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tvViewOnMap) }
        assertTrue(AppStart.idleUntil { viewOnMap()?.visibility == View.VISIBLE })
        viewOnMap()!!.performClick()

        // singleOrNull yields null both before the fragment is added and if more than one is
        // present.
        val fragment = { activity.supportFragmentManager.fragments.filterIsInstance<OneStepMapFragment>().singleOrNull() }
        assertTrue(AppStart.idleUntil { fragment()?.viewModel?.currentState?.profile != null })
        assertEquals(stepId, fragment()!!.viewModel.currentState.profile!!.step!!.id)
        // The step, loaded again from the server (StepIdSync), is no error.
        var polls = 0
        // The predicate turns true only on its fortieth call, so the looper idles through forty
        // polls whatever happens, which lets the step's reload finish.
        AppStart.idleUntil { ++polls == 40 }
        // A null result means no snackbar text view was put in the activity's hierarchy.
        assertNull(activity.findViewById<TextView>(R.id.tvSnackText))
    }
}
