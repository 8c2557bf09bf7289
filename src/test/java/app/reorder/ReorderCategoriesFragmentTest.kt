package app.reorder

import androidx.core.os.bundleOf
import app.sheet2.FragmentTransactions
import app.tags.ReorderItemTouchCallback
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import stubs.api.num
import testing.AppStart

/** J42: on the reorder screen the tags screen opens, a manager drags a category up and saves the new order. */
@RunWith(RobolectricTestRunner::class)
class ReorderCategoriesFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun draggedOrderReachesTheServer() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "order@example.org")
        val mapId = server.store.table("maps").add("name" to "Sweets", "creator" to userId)["_id"].toString().trim('"')
        val cakes = server.store.table("tag_categories").add("map_id" to mapId, "name" to "Cakes", "priority" to 1)["_id"].toString().trim('"')
        val bread = server.store.table("tag_categories").add("map_id" to mapId, "name" to "Bread", "priority" to 2)["_id"].toString().trim('"')
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val categories = arrayListOf(ReorderCategoryModel(1, cakes, "Cakes"), ReorderCategoryModel(2, bread, "Bread"))
        val reorder = ReorderCategoriesFragment().apply { arguments = bundleOf("MAP_ID" to mapId, "CATEGORIES" to categories) }
        FragmentTransactions().replaceFragmentWithDefaults(reorder, activity.supportFragmentManager)
        assertTrue(AppStart.idleUntil { reorder.isResumed })

        val list = reorder.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        ReorderItemTouchCallback(reorder, 1).onMove(list, list.findViewHolderForAdapterPosition(1)!!, list.findViewHolderForAdapterPosition(0)!!)
        reorder.binding.btnDone.performClick()

        assertTrue(AppStart.idleUntil { reorder.viewModel.loadState.value == TagViewModel.DoneState.FINISHED_SUCCESS })
        assertEquals(1.0 to 2.0, server.store.table("tag_categories")[bread].num("priority") to server.store.table("tag_categories")[cakes].num("priority"))
    }
}
