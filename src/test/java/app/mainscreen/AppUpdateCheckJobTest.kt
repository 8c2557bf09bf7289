package app.mainscreen

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/** J07: when the home screen's session check is refused, the app checks Play for an update and opens the immediate update flow. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateCheckJobTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun refusedSessionOpensTheImmediateUpdate() {
        val screen = Robolectric.buildActivity(MainActivity::class.java)
        // Play's own test double of its update service, in place of the Play Store this machine lacks.
        val play = FakeAppUpdateManager(AppStart.app).apply { setUpdateAvailable(700, AppUpdateType.IMMEDIATE) }
        MainActivity::class.java.getDeclaredField("hiltComponent").apply { isAccessible = true }.set(screen.get(), lazyOf(play))

        screen.setup()

        assertTrue(AppStart.idleUntil { play.isImmediateFlowVisible })
    }
}
