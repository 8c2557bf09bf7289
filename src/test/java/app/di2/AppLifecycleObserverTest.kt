package app.di2

import android.os.Looper
import androidx.startup.InitializationProvider
import app.preferences.PreferencesHelper
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer
import testing.AppStart
import java.time.Duration

/** J09: the app coming to the foreground starts a session; going to the background stores its stop time. */
@RunWith(RobolectricTestRunner::class)
class AppLifecycleObserverTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun foregroundAndBackgroundAreTracked() {
        // The manifest's startup provider, which Robolectric does not create by itself.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val prefs = AppStart.component.preferencesHelperProvider.get() as PreferencesHelper
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(AppStart.idleUntil { runBlocking { prefs.getAppSession() }.appSessionCount == 1L })

        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(AppStart.idleUntil { runBlocking { prefs.getAppSession() }.timeWhenStopped > 0 })
    }
}
