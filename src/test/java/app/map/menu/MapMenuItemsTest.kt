/*
 * Checks which items the map menu lists. One test is end to end: a map the signed-in user created
 * is opened in MainActivity, and once the app's repository returns that map, MapMenuDialogFragment
 * is added and must show seven items. The other tests drive MapMenuViewModel against StoredMaps,
 * an in-memory repository holding four maps. For each map id and flag pair they compare the
 * ordered item ids, the badged items, the last item's title, or a null list for an unknown id.
 */
package app.map.menu

import android.os.Looper
import androidx.core.os.bundleOf
import app.di2.AppComponent2
import app.map2.MapParams
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import maphelpers.createMapFragment
import models.MapRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer
import testing.AppStart

/** The map menu (J30) lists its items by the kind of map: GF map, managed, followed or not. */
@RunWith(RobolectricTestRunner::class)
class MapMenuItemsTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    /** J30: on an opened map the user manages, the map menu shows the manager's seven items. */
    @Test
    fun theMenuOfAnOpenedMapListsItsItems() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        val mapId = server.store.table("maps").add("name" to "Celiac Lyon", "creator" to userId)["_id"].toString().trim('"')
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.activityFragment.replaceFragment(createMapFragment(MapParams(StMap(mapId))), activity.supportFragmentManager)
        // Waiting until getMap returns the map means the menu below reads a map that is already
        // stored.
        assertTrue(AppStart.idleUntil { runBlocking { AppComponent2.mapRepository(AppStart.component).get().getMap(mapId) } != null })

        // The menu finds its map through the OBJECT_ID argument.
        val menu = MapMenuDialogFragment().apply { arguments = bundleOf("OBJECT_ID" to mapId) }
        activity.activityFragment.addFragment(menu, activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        // binding is null until the dialog's view exists, so the safe-call chain keeps the poll
        // going until the list is built.
        assertTrue(AppStart.idleUntil { menu.binding?.listView?.adapter?.itemCount == 7 })
    }

    /**
     * Every MapRepository call goes to a dynamic proxy that throws, naming the method, so getMap
     * is the only working method and any other call made by the view model fails the test.
     */
    private class StoredMaps(private val maps: List<StMap>) : MapRepository by (Proxy.newProxyInstance(
        MapRepository::class.java.classLoader, arrayOf(MapRepository::class.java)
    ) { _, method, _ -> error(method.name) } as MapRepository) {
        // Returns the first map with that id, or null when none matches.
        override suspend fun getMap(mapId: String) = maps.firstOrNull { it.id == mapId }
    }

    /**
     * JUnit creates a new test instance per test method, so each test gets a fresh view model.
     */
    private val viewModel = MapMenuViewModel(StoredMaps(listOf(
        StMap(id = "HQpX3v_8BTo"), StMap(id = "managed", isManage = true),
        StMap(id = "followed", isFollowing = true), StMap(id = "other", isFollowing = false)
    )))

    /**
     * Loads the items, with both flags false unless given, and returns the resulting state's
     * menuList.
     */
    private fun menu(mapId: String, isManage: Boolean = false, showGfItem: Boolean = false) = runBlocking {
        viewModel.loadMenuItems(mapId, isManage, showGfItem)
        viewModel.state.value.menuList
    }

    @Test
    fun itemsFollowTheMapKind() {
        // Ids are compared as ordered lists, so both which items appear and their order are
        // checked.
        assertEquals(listOf(3, 16), menu("HQpX3v_8BTo")!!.map { it.id })
        assertEquals(listOf(3, 16, 12), menu("HQpX3v_8BTo", isManage = true)!!.map { it.id })
        val managed = menu("managed", showGfItem = true)!!
        assertEquals(listOf(3, 16, 13, 8, 9, 15, 7), managed.map { it.id })
        // In the managed map's menu only the item with id 8 carries a badge.
        assertEquals(listOf(8), managed.filter { it.showBadge }.map { it.id })
        // Titles are compared as raw integers, and the last item's title differs between a
        // followed and an unfollowed map.
        assertEquals(2131886482, menu("followed")!!.last().menuTitle)
        assertEquals(2131886480, menu("other")!!.last().menuTitle)
    }

    @Test
    fun unknownMapLeavesTheMenuEmpty() {
        // getMap returns null for an unknown id, and the menu list is then left null.
        assertNull(menu("missing"))
    }
}
