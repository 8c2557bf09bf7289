/*
 * Opens WelcomeMessageSettingsDialog on MainActivity for a map seeded in the test server, types a
 * message into its view binding and taps save. Saving goes through WelcomeMessageSettingsWorker.
 * When that work is still enqueued, its stored input is read back from WorkManager's database and
 * the worker is run directly with it. The test then waits until the map row holds the message
 * under welcome_message_settings.body.
 */
package app.ui.paywall

import androidx.core.os.bundleOf
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.steps.app.steps.v3.data.worker.WelcomeMessageSettingsWorker
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** J37: the welcome message a manager types and saves in the settings dialog reaches the map. */
@RunWith(RobolectricTestRunner::class)
class WelcomeMessageSettingsDialogTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun savedMessageReachesTheMap() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "welcome@example.org")
        val mapId = server.store.table("maps").add("name" to "Celiac Rome", "creator" to userId)["_id"].toString().trim('"')
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The map id reaches the dialog under OBJECT_ID.
        val dialog = WelcomeMessageSettingsDialog().apply { arguments = bundleOf("OBJECT_ID" to mapId) }
        dialog.show(activity.supportFragmentManager, "WelcomeMessageSettingsDialog")
        // The binding is used only after the dialog is resumed, when its views exist.
        assertTrue(AppStart.idleUntil { dialog.isResumed })

        dialog.binding!!.etWelcomeMessage.setText("Welcome to the map!")
        dialog.binding!!.btnSave.performClick()

        // A WorkManager that an earlier test of the run started may leave the work queued: run it as it would.
        val queued = WorkManager.getInstance(activity).getWorkInfosByTag(WelcomeMessageSettingsWorker::class.java.name).get().singleOrNull { it.state == WorkInfo.State.ENQUEUED }
        // When no enqueued work is found, the save must reach the server without help, and the
        // wait below is then the only check.
        if (queued != null) {
            // The spec is fetched on a separate single-thread executor and awaited with get().
            val spec = Executors.newSingleThreadExecutor().submit(Callable { WorkManagerImpl.getInstance(activity).workDatabase.workSpecDao().getWorkSpec(queued.id.toString())!! }).get()
            AppStart.runWorker(WelcomeMessageSettingsWorker::class.java, spec.input)
            // Cancelling the work that was just run keeps it from running a second time later in
            // the run.
            WorkManager.getInstance(activity).cancelWorkById(queued.id)
        }
        // A missing or non-object settings value reads as null, so the wait keeps polling until
        // the body matches.
        assertTrue(AppStart.idleUntil {
            (server.store.table("maps")[mapId]["welcome_message_settings"] as? JsonObject)?.get("body")?.jsonPrimitive?.content == "Welcome to the map!"
        })
    }
}
