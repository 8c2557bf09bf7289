package app.ui.base

import app.di2.AppComponent2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import stubs.api.str
import testing.AppStart

/** J34: a new map's title, on the app's own map repository, creates the map (POST map2), which its creator follows. */
@RunWith(RobolectricTestRunner::class)
class CreateMapRequestTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun titleCreatesTheMap() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "creator@example.org")
        val component = AppStart.component
        val viewModel = CreateMapViewModel(
            AppComponent2.mapRepository(component).get(), component.contextProvider.get(),
            AppComponent2.analyticsHolder(component).get(), AppComponent2.errorManager(component).get(),
        )

        runBlocking { viewModel.createMapRequest("Gluten free Milan") }

        val map = server.store.table("maps").where("name", "Gluten free Milan").single()
        assertEquals(userId, map.str("creator"))
        assertTrue(server.store.linked("follow_map", userId, map.str("_id")))
    }
}
