/*
 * Drives the full app against the stub API server. It signs in, seeds a map that the user and one
 * other member both follow, and opens that map in the main activity. It then fires a pin action on
 * the map's event listener and expects the member list screen to open and show both followers.
 */
package app.alrevia

import app.map2.MapParams
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.mapPinCard.CardData
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import app.map2.MapFragment
import maphelpers.createMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/** J38: on an opened map, the pin card's following users (MapEffectHandler) open the map's member list, which shows its followers. */
@RunWith(RobolectricTestRunner::class)
class UserListFragmentTest {
    companion object {
        /**
         * The server is started before any test; each test calls start again to get its own handle
         * to it.
         */
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun memberListShowsTheFollowers() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "members@example.org")
        // Ids come back as JSON text, so their surrounding quotes are trimmed before use.
        val mapId = server.store.table("maps").add("name" to "Vegan Lyon", "creator" to userId)["_id"].toString().trim('"')
        val member = server.store.table("users").add("email" to "member@example.org", "first_name" to "Ana")["_id"].toString().trim('"')
        // Both users follow the map, which is why two member rows are expected below.
        server.store.link("follow_map", userId, mapId, true)
        server.store.link("follow_map", member, mapId, true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.activityFragment.replaceFragment(createMapFragment(MapParams(StMap(mapId))), activity.supportFragmentManager)
        // The map fragment must be resumed before its event listener is used.
        assertTrue(AppStart.idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.flMapContainer) as? MapFragment)?.isResumed == true })
        val map = activity.supportFragmentManager.findFragmentById(R.id.flMapContainer) as MapFragment

        map.mapEventListener.onPinDirections(MapPinCard(id = "l1", cardType = MapPinCard.PIN_CARD_TYPE_LOCATION, cardData = CardData("l1", 45.76, 4.83, "Green cafe", locationId = "l1")))

        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.fragments.any { it is UserListFragment && it.isResumed } })
        val members = activity.supportFragmentManager.fragments.filterIsInstance<UserListFragment>().single()
        // The view model's items are awaited first; then the adapter must hold the same two rows.
        assertTrue(AppStart.idleUntil { members.viewModel.currentState.items.size == 2 })
        assertEquals(2, members.binding.recyclerView.adapter!!.itemCount)
    }
}
