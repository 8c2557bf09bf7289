package app.mapsearch

import android.os.Looper
import android.widget.TextView
import app.map2.MapFragment
import app.map2.MapParams
import app.mapsearch.ui.MapSearchFragment
import app.search.CategoryMode
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.search.Search
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import maphelpers.createMapFragment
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
import java.time.Duration

/** J61: the map's title tap opens the search over the map; a query lists the map's matching places, and a picked one goes back to the map. */
@RunWith(RobolectricTestRunner::class)
class MapSearchFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun aQueryOnTheMapListsItsMatchingPlaces() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        val mapId = server.store.table("maps").add("name" to "Celiac Lyon", "creator" to userId)["_id"].toString().trim('"')
        for (title in listOf("Corner cafe", "Bakery of the bridge")) {
            server.store.table("steps").add("map_id" to mapId, "title" to title, "address" to "Lyon", "lat" to 45.76, "lon" to 4.83, "creator_id" to userId)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.activityFragment.replaceFragment(createMapFragment(MapParams(StMap(mapId))), activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val map = activity.supportFragmentManager.findFragmentById(R.id.flMapContainer) as MapFragment

        map.viewModel.setMapMode(CategoryMode.SEARCH) // what the header's title tap calls
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.idleUntil { fragments.findFragmentByTag("MapSearchFragment")?.isResumed == true })
        val search = fragments.findFragmentByTag("MapSearchFragment") as MapSearchFragment
        search.binding!!.etSearch.setText("corner")

        val list = search.binding!!.listView
        fun row(text: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { view -> view.findViewById<TextView>(R.id.searchGridName)?.text?.toString() == text }
        assertTrue(AppStart.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the typing's debounce
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            row("Corner cafe") != null
        })
        assertEquals(null, row("Bakery of the bridge"))

        var picked: Search? = null
        fragments.setFragmentResultListener("map_search_request", activity) { _, bundle -> picked = bundle.getParcelable("SEARCH_OBJECT") }
        row("Corner cafe")!!.performClick()
        assertTrue(AppStart.idleUntil { fragments.findFragmentByTag("MapSearchFragment") == null })
        assertEquals("Corner cafe", picked?.title)
    }
}
