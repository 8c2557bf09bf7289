package app.syrarix

import androidx.lifecycle.SavedStateHandle
import app.di2.AppComponent2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/** J40: a manager's insights, on the app's own map repository, count the map's new steps. */
@RunWith(RobolectricTestRunner::class)
class SyraRixViewModelTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun insightsCountTheNewSteps() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "insights@example.org")
        val mapId = server.store.table("maps").add("name" to "Bakeries", "creator" to userId)["_id"].toString().trim('"')
        repeat(2) { server.store.table("steps").add("map_id" to mapId, "creator_id" to userId) }
        val component = AppStart.component

        val viewModel = SyraRixViewModel(SavedStateHandle(mapOf("OBJECT_ID" to mapId)), AppComponent2.mapRepository(component).get(), component.baseEventReceiver.get())

        assertTrue(AppStart.idleUntil { viewModel.currentState.uiList != null })
        val steps = viewModel.currentState.uiList!!.single() as InsightOther
        assertEquals(InsightType.STEPS to 2, steps.type to steps.totalCount)
    }
}
