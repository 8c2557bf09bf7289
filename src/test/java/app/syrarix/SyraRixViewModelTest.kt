/*
 * Drives two insight view models against the test API server. Rows are seeded straight into its
 * store tables, the user is signed in through AppStart, and the view models get their repositories
 * from the app's DI component. Each test waits with AppStart.idleUntil for the state that the view
 * model loads asynchronously, then asserts on its counts. The server is started once per class,
 * and each test calls start() again to get the server it seeds.
 */
package app.syrarix

import androidx.lifecycle.SavedStateHandle
import app.di2.AppComponent2
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import recommendation.RecommendationInteractor
import stubs.api.StepsApiServer
import testing.AppStart

/** J40: a manager's insights, on the app's own map repository, count the map's new steps; the new-steps list pages on. */
@RunWith(RobolectricTestRunner::class)
class SyraRixViewModelTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun insightsCountTheNewSteps() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "insights@example.org")
        // The store returns the new row as JSON, and its _id prints with quotes; trim strips them
        // to give the plain id passed to the view model.
        val mapId = server.store.table("maps").add("name" to "Bakeries", "creator" to userId)["_id"].toString().trim('"')
        repeat(2) { server.store.table("steps").add("map_id" to mapId, "creator_id" to userId) }
        val component = AppStart.component

        // The map id goes into the SavedStateHandle under OBJECT_ID.
        val viewModel = SyraRixViewModel(SavedStateHandle(mapOf("OBJECT_ID" to mapId)), AppComponent2.mapRepository(component).get(), component.baseEventReceiver.get())

        assertTrue(AppStart.idleUntil { viewModel.currentState.uiList != null })
        // Two seeded steps give one STEPS insight whose totalCount is 2. single() fails if any
        // other insight row appears.
        val steps = viewModel.currentState.uiList!!.single() as InsightOther
        assertEquals(InsightType.STEPS to 2, steps.type to steps.totalCount)
    }

    @Test
    fun theNewStepsListKeepsEarlierPages() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "newsteps@example.org")
        val mapId = server.store.table("maps").add("name" to "Cafes", "creator" to userId)["_id"].toString().trim('"')
        // 25 steps with distinct location ids span two pages. The first load stops at key 20 with
        // 20 rows, and the second page holds the remaining 5.
        repeat(25) { server.store.table("steps").add("map_id" to mapId, "location_id" to "l$it", "title" to "Cafe $it", "lat" to 45.76, "lon" to 4.84, "creator_id" to userId) }
        val c = AppStart.component
        val viewModel = StepListViewModel(
            SavedStateHandle(mapOf("OBJECT" to OpenFragmentsInsightArgs(mapId, 7, 0L, Long.MAX_VALUE))),
            AppComponent2.stepRepository(c).get(), AppComponent2.mapRepository(c).get(), AppComponent2.placeLookupResult(c).get(),
            AppComponent2.userRepository(c).get(), RecommendationInteractor(), AppComponent2.locationManager(c).get(),
            AppComponent2.errorManager(c).get(), Dispatchers.Default,
        )
        // Both the next key and the row count are waited on, so the first page is fully in state
        // before another fetch is asked for.
        assertTrue(AppStart.idleUntil { viewModel.nextPageKey == "20" && viewModel.currentState.steps?.size == 20 })

        // The next page (as the list's scroll asks for it) is added below the first.
        viewModel.fetchSteps()
        // A null key marks the last page. The list must then hold all 25 StepItem rows, which
        // shows the first page was kept rather than replaced; filterIsInstance skips any other row
        // kinds in the list.
        assertTrue(AppStart.idleUntil { viewModel.nextPageKey == null })
        assertEquals(25, viewModel.currentState.steps!!.filterIsInstance<StepItem>().size)
    }
}
