package app.tags

import androidx.core.os.bundleOf
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.sheet2.FragmentTransactions
import com.steps.app.steps.v3.data.worker.UpdateTagsNewWorker
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import stubs.api.str
import testing.AppStart
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** J41: a tag that a manager names on the map's tags screen is created on the map in the background. */
@RunWith(RobolectricTestRunner::class)
class TagsFilterFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun namedTagIsCreatedOnTheMap() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "tags@example.org")
        val mapId = server.store.table("maps").add("name" to "Gluten free", "creator" to userId)["_id"].toString().trim('"')
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val args = TagsFilterArgs(mapId, emptyList(), true, true, true, true, true, true, "map", "TAGS_FILTER_REQUEST_KEY")
        val tags = TagsFilterFragment().apply { arguments = bundleOf("ARGS" to args) }
        FragmentTransactions().replaceFragment(tags, activity.supportFragmentManager)
        assertTrue(AppStart.idleUntil { tags.isResumed })

        // What the add-tag screen sends back when the manager saves a new tag in a new category.
        activity.supportFragmentManager.setFragmentResult("CREATED_TAG_RESULT", bundleOf("TAG_NAME" to "Vegan", "CATEGORY" to "Diet", "KEY_MODE" to 0))

        // The queued work waits for the network, which WorkManager sees none of here: run it as it would.
        val queued = WorkManager.getInstance(activity).getWorkInfosByTag(UpdateTagsNewWorker::class.java.name).get().single { it.state == WorkInfo.State.ENQUEUED }
        val spec = Executors.newSingleThreadExecutor().submit(Callable { WorkManagerImpl.getInstance(activity).workDatabase.workSpecDao().getWorkSpec(queued.id.toString())!! }).get()
        assertTrue(AppStart.runWorker(UpdateTagsNewWorker::class.java, spec.input) is ListenableWorker.Result.Success)
        assertTrue(server.store.table("tags").where("map_id", mapId).any { it.str("name") == "Vegan" })
    }
}
