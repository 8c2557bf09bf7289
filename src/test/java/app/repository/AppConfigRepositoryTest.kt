/*
 * Checks that starting the home screen pulls the feature flags from the stub server, and that the
 * app's config repository then answers from them for both a boolean flag and a string flag.
 */
package app.repository

import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/** J82: the home screen's start fetches the server's feature flags; the app's repository reads them back from its cache. */
@RunWith(RobolectricTestRunner::class)
class AppConfigRepositoryTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun flagsAreFetchedOnStartAndRead() {
        val server = StepsApiServer.start()
        // The flags are set on the server before sign-in and before the activity starts, so the
        // first fetch already sees them.
        server.store.featureFlags["mobile_gfe_rating_popups"] = JsonPrimitive(true)
        server.store.featureFlags["mobile_signup_screens"] = JsonPrimitive("B")
        AppStart.signIn(server)
        val config = AppStart.component.appConfigRepositoryProvider.get()

        Robolectric.buildActivity(MainActivity::class.java).setup()

        // Only the boolean flag is polled; once it reads true the fetch has landed, so the string
        // flag is read a single time without waiting.
        assertTrue(AppStart.idleUntil { runBlocking { config.isFeatureEnabled("mobile_gfe_rating_popups") } })
        assertEquals("B", runBlocking { config.getStringValue("mobile_signup_screens") })
    }
}
