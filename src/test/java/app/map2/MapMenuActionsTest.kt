package app.map2

import androidx.core.os.bundleOf
import app.di2.AppComponent2
import app.map.menu.MapMenuDialogFragment
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import kotlinx.coroutines.runBlocking
import maphelpers.createMapFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart
import testing.ComposeNodes
import ui.dialog.LeaveMapConfirmDialog

/** The map menu's items act on the opened map (MapSheetResultListener kind 4): follow (J32) and leave (J33). */
@RunWith(RobolectricTestRunner::class)
class MapMenuActionsTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    /** Opens [mapId] on the home screen, then its menu, and taps the item at [position]. */
    private fun tapMenuItem(mapId: String, position: Int, items: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.activityFragment.replaceFragment(createMapFragment(MapParams(StMap(mapId))), activity.supportFragmentManager)
        assertTrue(AppStart.idleUntil { runBlocking { AppComponent2.mapRepository(AppStart.component).get().getMap(mapId) } != null })
        val menu = MapMenuDialogFragment().apply { arguments = bundleOf("OBJECT_ID" to mapId) }
        activity.activityFragment.addFragment(menu, activity.supportFragmentManager)
        assertTrue(AppStart.idleUntil { menu.binding?.listView?.findViewHolderForAdapterPosition(items - 1) != null })
        menu.binding!!.listView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return activity
    }

    /** J32: on a map someone else made, the menu's follow item follows it. */
    @Test
    fun theFollowItemFollowsTheMap() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "join@example.org")
        val owner = server.store.table("users").add("email" to "owner@example.org")["_id"].toString().trim('"')
        val mapId = server.store.table("maps").add("name" to "Vegan Porto", "creator" to owner)["_id"].toString().trim('"')

        tapMenuItem(mapId, 2, 3)

        assertTrue(AppStart.idleUntil { server.store.linked("follow_map", userId, mapId) })
    }

    /** J33: a manager's Leave asks first; confirmed, the map is left. */
    @Test
    fun leaveConfirmedLeavesTheMap() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "leave@example.org")
        val mapId = server.store.table("maps").add("name" to "Celiac Nice", "creator" to userId)["_id"].toString().trim('"')
        server.store.link("follow_map", userId, mapId, true)

        val activity = tapMenuItem(mapId, 6, 7)

        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.fragments.any { it is LeaveMapConfirmDialog && it.isResumed } })
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<LeaveMapConfirmDialog>().single()
        assertTrue(AppStart.idleUntil { dialog.view?.let { ComposeNodes.find(it, "OK") } != null })
        ComposeNodes.click(dialog.requireView(), "OK")
        assertTrue(AppStart.idleUntil { !server.store.linked("follow_map", userId, mapId) })
    }
}
