package app.mainscreen

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.preferences.LoginStatePreferences
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import org.junit.Assert.assertEquals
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

    /** J76: refusing the required update starts the logout flow: the push token is deleted on the server and the session cleared. */
    @Test
    fun refusingTheImmediateUpdateLogsOut() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        val screen = Robolectric.buildActivity(MainActivity::class.java)
        val play = FakeAppUpdateManager(AppStart.app).apply { setUpdateAvailable(700, AppUpdateType.IMMEDIATE) }
        MainActivity::class.java.getDeclaredField("hiltComponent").apply { isAccessible = true }.set(screen.get(), lazyOf(play))
        val activity = screen.setup().get()
        assertTrue(AppStart.idleUntil { server.store.table("users")[userId].containsKey("push_token") })

        activity.checkForUpdate(true) // what a refused session asks for
        assertTrue(AppStart.idleUntil { play.isImmediateFlowVisible })
        UpdateListener(activity).onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null)) // Play's answer to a refusal

        val login = AppStart.component.sharedPreferencesHelperProvider.get() as LoginStatePreferences
        assertTrue(AppStart.idleUntil { !server.store.table("users")[userId].containsKey("push_token") && !login.hasLoginState() })
        assertEquals(null, login.preferences.getString("KEY_ACCESS_TOKEN", null))
    }
}
