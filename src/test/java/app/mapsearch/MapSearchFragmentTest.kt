/*
 * Drives the map's search screen end to end under Robolectric against a local API server.
 * openSearch seeds one map with two places, shows its MapFragment in MainActivity and switches the
 * map's view model into search mode, which brings up MapSearchFragment. Each test then types into
 * that fragment's field and waits for the result. Places either come back as rows in its list or,
 * after the keyboard's Search, as results on the map. Results arrive asynchronously, so the tests
 * pump the main looper and poll with AppStart.idleUntil; the typing's debounce needs idleFor to
 * move the clock forward, not just idle.
 */
package app.mapsearch

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.explore.model.StepItem
import app.map2.MapFragment
import app.map2.MapParams
import app.mapsearch.ui.MapSearchFragment
import app.search.CategoryMode
import app.search.ClearHistoryConfirmationDialog
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.map.StMap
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
import kotlinx.coroutines.runBlocking
import stubs.api.StepsApiServer
import testing.AppStart
import testing.ComposeNodes
import java.time.Duration

/** J61: the map's title tap opens the search over the map; a query lists the map's matching places, the map moves to a picked one and shows its card, and the pick's history can be cleared; the keyboard's Search shows the smart search's matches on the map. */
@RunWith(RobolectricTestRunner::class)
class MapSearchFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    /** The map screen over MainActivity, on a map of two places, with its search opened by the title tap. */
    private fun openSearch(): Triple<MainActivity, MapFragment, String> {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        // toString of the stored "_id" keeps surrounding double quotes, which trim removes so the
        // id can be used as a plain string in later lookups.
        val mapId = server.store.table("maps").add("name" to "Celiac Lyon", "creator" to userId)["_id"].toString().trim('"')
        // Both places share longitude 4.83 and differ only in latitude, so the map's centre
        // latitude alone shows which one was picked. Each query word appears in only one title:
        // "corner" and "bakery", typed in lower case against capitalised titles.
        for ((title, lat) in listOf("Corner cafe" to 45.76, "Bakery of the bridge" to 45.75)) {
            val locationId = server.store.table("locations").add("title" to title, "lat" to lat, "lon" to 4.83)["_id"].toString().trim('"')
            // The step row repeats the location's title and coordinates and ties it to the map,
            // which is what the map's search lists.
            server.store.table("steps").add("map_id" to mapId, "location_id" to locationId, "title" to title, "address" to "Lyon", "lat" to lat, "lon" to 4.83, "creator_id" to userId)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.activityFragment.replaceFragment(createMapFragment(MapParams(StMap(mapId))), activity.supportFragmentManager)
        // Running the main looper lets the fragment transaction commit, so that findFragmentById
        // can find the MapFragment.
        shadowOf(Looper.getMainLooper()).idle()
        val map = activity.supportFragmentManager.findFragmentById(R.id.flMapContainer) as MapFragment

        map.viewModel.setMapMode(CategoryMode.SEARCH) // what the header's title tap calls
        // The search screen is looked up by its tag in every test, so waiting here until it is
        // resumed makes its binding usable.
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.findFragmentByTag("MapSearchFragment")?.isResumed == true })
        // mapId is returned so the history check can ask the search repository for this map's last
        // searches.
        return Triple(activity, map, mapId)
    }

    @Test
    fun aQueryOnTheMapListsItsMatchingPlaces() {
        val (activity, map, mapId) = openSearch()
        val fragments = activity.supportFragmentManager
        val search = fragments.findFragmentByTag("MapSearchFragment") as MapSearchFragment
        search.binding!!.etSearch.setText("corner")

        val list = search.binding!!.listView
        // Only child views that are currently attached are scanned. It returns null until the list
        // has been laid out with a matching row.
        fun row(text: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { view -> view.findViewById<TextView>(R.id.searchGridName)?.text?.toString() == text }
        assertTrue(AppStart.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the typing's debounce
            // Measuring and laying out the list at a phone-sized 1080×1920 on each poll creates
            // the child rows that row() looks through.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            row("Corner cafe") != null
        })
        // The non-matching place is checked only after the match has shown, so an empty list
        // cannot pass this.
        assertEquals(null, row("Bakery of the bridge"))

        row("Corner cafe")!!.performClick()
        assertTrue(AppStart.idleUntil { fragments.findFragmentByTag("MapSearchFragment") == null })
        // 45.76 is the cafe's latitude. Within 1e-6 it cannot be the bakery's 45.75.
        assertEquals(45.76, map.getCenterLatLng().latitude, 1e-6) // the map moved to the picked place
        assertTrue(AppStart.idleUntil { (map.viewModel.searchResultsLiveData.value?.list?.singleOrNull() as? StepItem)?.model?.cardData?.title == "Corner cafe" })

        // The pick is in the map's search history, which the list's Clear deletes once confirmed.
        map.viewModel.setMapMode(CategoryMode.SEARCH)
        // The earlier instance was removed when the pick closed it, so this waits for a new,
        // resumed one.
        assertTrue(AppStart.idleUntil { (fragments.findFragmentByTag("MapSearchFragment") as? MapSearchFragment)?.isResumed == true })
        val again = fragments.findFragmentByTag("MapSearchFragment") as MapSearchFragment
        val history = again.binding!!.listView
        // Returns the first visible Clear among the attached rows. Null means no Clear is shown,
        // which the last check relies on.
        fun clear() = (0 until history.childCount).map { history.getChildAt(it).findViewById<TextView>(R.id.tvClearAll) }.firstOrNull { it?.visibility == View.VISIBLE }
        fun layout() = history.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        assertTrue(AppStart.idleUntil { layout(); clear() != null })
        clear()!!.performClick()
        // The dialog is waited on until its view exists, because its Compose nodes are searched
        // through requireView.
        assertTrue(AppStart.idleUntil { fragments.fragments.any { it is ClearHistoryConfirmationDialog && it.view != null } })
        val dialog = fragments.fragments.filterIsInstance<ClearHistoryConfirmationDialog>().single()
        val confirm = activity.getString(R.string.clear_search_history)
        assertTrue(AppStart.idleUntil { ComposeNodes.find(dialog.requireView(), confirm) != null })
        ComposeNodes.click(dialog.requireView(), confirm)
        // Both the Clear row's disappearance and an empty repository result for this map are
        // required. runBlocking is used because loadLastSearches is called from a blocking
        // context.
        assertTrue(AppStart.idleUntil { layout(); clear() == null && runBlocking { again.viewModel.searchRepository.loadLastSearches(mapId) }.isEmpty() })
    }

    @Test
    fun theKeyboardSearchShowsTheSmartSearchMatchesOnTheMap() {
        val (activity, map, _) = openSearch()
        val search = activity.supportFragmentManager.findFragmentByTag("MapSearchFragment") as MapSearchFragment
        search.binding!!.etSearch.setText("bakery")
        // Sending IME_ACTION_SEARCH to the field acts as the keyboard's Search key, which submits
        // the query instead of picking a row.
        search.binding!!.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.findFragmentByTag("MapSearchFragment") == null })
        assertTrue(AppStart.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // the pins, then the list
            (map.viewModel.searchResultsLiveData.value?.list?.singleOrNull() as? StepItem)?.model?.cardData?.title == "Bakery of the bridge"
        })
        // The map keeps the submitted query as typed.
        assertEquals("bakery", map.viewModel.searchQueryLiveData.value)
    }
}
