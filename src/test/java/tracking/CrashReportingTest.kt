package tracking

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/** J85: once a signed-in user reaches the home screen, crash reports carry that user's id. */
@RunWith(RobolectricTestRunner::class)
class CrashReportingTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun crashReportsCarryTheUser() {
        val userId = AppStart.signIn()

        // setup takes the activity through create, start and resume; no looper is run afterwards,
        // so the id must be set during these steps.
        Robolectric.buildActivity(MainActivity::class.java).setup()

        assertEquals(userId, FirebaseCrashlytics.getInstance().userId)
    }
}
