/*
 * Types a query into the home screen's search view model and waits until a map seeded on the
 * server with a matching name appears among the results.
 */
package app.search

import android.os.Looper
import app.explore.model.ExploreSearch
import app.explore.model.HomeFragment
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer
import testing.AppStart
import java.time.Duration

/** J61: a query typed into the home map's search is searched on the server, and its matching maps come back as results. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun aQueryBringsTheMatchingMaps() {
        val server = StepsApiServer.start()
        // signIn returns the signed-in user's id, which is used as the map's creator.
        server.store.table("maps").add("name" to "Gluten-free bakeries", "creator_id" to AppStart.signIn(server))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val search = (activity.supportFragmentManager.findFragmentById(R.id.fl_home_container) as HomeFragment).searchViewModel.value

        search.setQuery(MutableStateFlow("gluten-free"))

        assertTrue(AppStart.idleUntil {
            // Each poll moves the main looper forward 50 ms of virtual time, so the typing
            // debounce can elapse before the check runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // the typing's debounce
            // orEmpty keeps the check false while the results are still null, and the safe cast
            // skips results of other kinds.
            search.resultsState.value.orEmpty().any { (it as? ExploreSearch)?.search?.name == "Gluten-free bakeries" }
        })
    }
}
