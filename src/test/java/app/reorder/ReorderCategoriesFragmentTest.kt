/*
 * Runs the category reorder flow in Robolectric against the stub API server. It seeds a map with
 * two categories and one tag in each, shows the tags screen with those tags, and opens the first
 * category's options to pick Reorder. It then moves a row in code, taps Done and reads the
 * priorities the server stored. Each step waits with AppStart.idleUntil because the screens load
 * and post their work asynchronously, and the order matters: the options dialog exists only after
 * the more icon is clicked, and the reorder screen only after its option is picked.
 */
package app.reorder

import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.sheet2.FragmentTransactions
import app.tags.CategoryOptionsDialog
import app.tags.ReorderItemTouchCallback
import app.tags.TagsFilterArgs
import app.tags.TagsFilterFragment
import com.steps.app.steps.v3.ui.model.map.TagObject
import com.steps.app.steps.v3.ui.model.tag.TagListItem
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

/**
 * J42: on the map's tags screen (opened as J41's test opens it), a category's options offer Reorder,
 * which opens the reorder screen; a manager drags a category up and saves the new order.
 */
@RunWith(RobolectricTestRunner::class)
class ReorderCategoriesFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun draggedOrderReachesTheServer() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "order@example.org")
        // The stored id is a JSON string, so toString keeps its quotes and trim removes them,
        // giving the plain id used as a foreign key in the rows below.
        val mapId = server.store.table("maps").add("name" to "Sweets", "creator" to userId)["_id"].toString().trim('"')
        // Cakes starts at priority 1 and Bread at 2, so Cakes is the first category, and moving
        // Bread up must swap them.
        val cakes = server.store.table("tag_categories").add("map_id" to mapId, "name" to "Cakes", "priority" to 1)["_id"].toString().trim('"')
        val bread = server.store.table("tag_categories").add("map_id" to mapId, "name" to "Bread", "priority" to 2)["_id"].toString().trim('"')
        val vegan = server.store.table("tags").add("map_id" to mapId, "name" to "Vegan", "category_id" to cakes)["_id"].toString().trim('"')
        val sourdough = server.store.table("tags").add("map_id" to mapId, "name" to "Sourdough", "category_id" to bread)["_id"].toString().trim('"')
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The map's tags, as the map hands them to its tags screen.
        val mapTags = listOf(TagObject(vegan, "Vegan", "Cakes", cakes, 1, 0, 1, isSelected = false), TagObject(sourdough, "Sourdough", "Bread", bread, 1, 0, 2, isSelected = false))
        val args = TagsFilterArgs(mapId, mapTags.map { TagListItem.Tag(false, it) }, true, true, true, true, true, true, "map", "TAGS_FILTER_REQUEST_KEY")
        val tags = TagsFilterFragment().apply { arguments = bundleOf("ARGS" to args) }
        FragmentTransactions().replaceFragment(tags, activity.supportFragmentManager)

        // The first category's more icon, then the options' Reorder.
        val more = { tags.binding?.rvTags?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(com.steps.app.steps.R.id.ivMore) }
        assertTrue(AppStart.idleUntil { more()?.isShown == true })
        more()!!.performClick()
        val options = { activity.supportFragmentManager.fragments.filterIsInstance<CategoryOptionsDialog>().firstOrNull()?.dialog as? AlertDialog }
        assertTrue(AppStart.idleUntil { options()?.isShowing == true })
        // The third entry, at index 2, of the options list is the one picked to open the reorder
        // screen.
        options()!!.listView.performItemClick(null, 2, 2)
        val reorder = { activity.supportFragmentManager.fragments.filterIsInstance<ReorderCategoriesFragment>().firstOrNull() }
        assertTrue(AppStart.idleUntil { reorder()?.isResumed == true })

        // Under Robolectric the list has no size until it is measured and laid out, and without a
        // layout it binds no view holders, so the lookups on the next line would return null.
        val list = reorder()!!.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // Calling onMove directly replaces a touch drag: the holder at position 1 (Bread) moves
        // onto position 0 (Cakes), which makes the order Bread, Cakes.
        ReorderItemTouchCallback(reorder()!!, 1).onMove(list, list.findViewHolderForAdapterPosition(1)!!, list.findViewHolderForAdapterPosition(0)!!)
        reorder()!!.binding.btnDone.performClick()

        assertTrue(AppStart.idleUntil { reorder()!!.viewModel.loadState.value == TagViewModel.DoneState.FINISHED_SUCCESS })
        // After the save the order is Bread then Cakes, so Bread's priority becomes 1 and Cakes'
        // becomes 2; the stored numbers are read as doubles.
        assertEquals(1.0 to 2.0, server.store.table("tag_categories")[bread].num("priority") to server.store.table("tag_categories")[cakes].num("priority"))
    }
}
