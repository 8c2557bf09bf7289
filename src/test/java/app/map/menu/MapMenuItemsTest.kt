package app.map.menu

import com.steps.app.steps.v3.ui.model.map.StMap
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import models.MapRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The map menu (J30) lists its items by the kind of map: GF map, managed, followed or not. */
@RunWith(RobolectricTestRunner::class)
class MapMenuItemsTest {
    private class StoredMaps(private val maps: List<StMap>) : MapRepository by (Proxy.newProxyInstance(
        MapRepository::class.java.classLoader, arrayOf(MapRepository::class.java)
    ) { _, method, _ -> error(method.name) } as MapRepository) {
        override suspend fun getMap(mapId: String) = maps.firstOrNull { it.id == mapId }
    }

    private val viewModel = MapMenuViewModel(StoredMaps(listOf(
        StMap(id = "HQpX3v_8BTo"), StMap(id = "managed", isManage = true),
        StMap(id = "followed", isFollowing = true), StMap(id = "other", isFollowing = false)
    )))

    private fun menu(mapId: String, isManage: Boolean = false, showGfItem: Boolean = false) = runBlocking {
        viewModel.loadMenuItems(mapId, isManage, showGfItem)
        viewModel.state.value.menuList
    }

    @Test
    fun itemsFollowTheMapKind() {
        assertEquals(listOf(3, 16), menu("HQpX3v_8BTo")!!.map { it.id })
        assertEquals(listOf(3, 16, 12), menu("HQpX3v_8BTo", isManage = true)!!.map { it.id })
        val managed = menu("managed", showGfItem = true)!!
        assertEquals(listOf(3, 16, 13, 8, 9, 15, 7), managed.map { it.id })
        assertEquals(listOf(8), managed.filter { it.showBadge }.map { it.id })
        assertEquals(2131886482, menu("followed")!!.last().menuTitle)
        assertEquals(2131886480, menu("other")!!.last().menuTitle)
    }

    @Test
    fun unknownMapLeavesTheMenuEmpty() {
        assertNull(menu("missing"))
    }
}
