package app.reorder

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import stubs.api.num
import testing.AppStart

/** J42: a manager's new order of the tag categories is saved to the map through the app's tag repository. */
@RunWith(RobolectricTestRunner::class)
class ReorderCategoriesSaverTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun newOrderReachesTheServer() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "order@example.org")
        val mapId = server.store.table("maps").add("name" to "Sweets", "creator" to userId)["_id"].toString().trim('"')
        val cakes = server.store.table("tag_categories").add("map_id" to mapId, "name" to "Cakes", "priority" to 1)["_id"].toString().trim('"')
        val bread = server.store.table("tag_categories").add("map_id" to mapId, "name" to "Bread", "priority" to 2)["_id"].toString().trim('"')
        val categories = arrayListOf(ReorderCategoryModel(1, cakes, "Cakes"), ReorderCategoryModel(2, bread, "Bread"))
        val component = AppStart.component
        val viewModel = TagViewModel(SavedStateHandle(mapOf("MAP_ID" to mapId, "CATEGORIES" to categories)), component.tagRepository.get(), component.tagEvents.get())

        runBlocking { saveOrder(viewModel, listOf(categories[1], categories[0])) }

        assertEquals(TagViewModel.DoneState.FINISHED_SUCCESS, viewModel.loadState.value)
        assertEquals(1.0 to 2.0, server.store.table("tag_categories")[bread].num("priority") to server.store.table("tag_categories")[cakes].num("priority"))
    }
}
