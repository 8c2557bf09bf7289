/*
 * Builds the home menu's view model through the app's own factory. It waits until the server's two
 * managed maps arrive, then checks both the listed ids and the order saved to shared preferences
 * under managed_order.
 */
package app.map.screen

import androidx.lifecycle.ViewModelProvider
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/** J27: the home menu, as the app's view-model factory builds it, lists the maps the user manages from the server and remembers their order. */
@RunWith(RobolectricTestRunner::class)
class HomeMenuViewModelTest {
    companion object {
        /**
         * Starts the API server once before any test in the class; the test calls start again to
         * get the server it seeds.
         */
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun managedMapsAreListedAndTheirOrderKept() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        val mapIds = listOf("Celiac Paris", "Celiac Lyon").map {
            server.store.table("maps").add("name" to it, "creator" to userId)["_id"].toString().trim('"')
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[HomeMenuViewModel::class.java]

        // Waits for at least two items and for refreshing to end, so the saved order is read only
        // after the refresh has settled.
        assertTrue(AppStart.idleUntil { viewModel.items.size >= 2 && !viewModel.currentState.isRefreshing })
        // Compared as sets, because this check is about which maps are listed; the next check
        // covers their order.
        assertEquals(mapIds.toSet(), viewModel.items.map { it.map.id }.toSet())
        val stored = viewModel.orderRepository.preferences.getString("managed_order", null)!!
        assertEquals(viewModel.items.map { it.map.id }, Json.decodeFromString<List<String>>(stored))
    }
}
