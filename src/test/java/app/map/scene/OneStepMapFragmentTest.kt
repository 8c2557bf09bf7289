package app.map.scene

import android.os.Looper
import androidx.core.os.bundleOf
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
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

/** J31: a step opened on its own map (as a map update's location opens it) is loaded from the server. */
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
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = OneStepMapFragment().apply { arguments = bundleOf("OBJECT" to StepArgs(mapId, stepId, 48.85, 2.35, null)) }
        activity.activityFragment.replaceFragment(fragment, activity.supportFragmentManager)

        assertTrue(AppStart.idleUntil { fragment.viewModel.currentState.profile != null })
        assertEquals(stepId, fragment.viewModel.currentState.profile!!.step!!.id)
    }
}
