package app.ui.base

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import com.steps.app.steps.v3.ui.scenes.splash.StartActivity
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer
import stubs.api.str
import testing.AppStart
import testing.ComposeNodes

/** J34: the create-map link opens the create-map screen over the home screen; the title typed there creates the map (POST map2), which its creator follows. */
@RunWith(RobolectricTestRunner::class)
class CreateMapFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    /**
     * Returns the resumed CreateMapFragment only once its Map title field exists, so callers can
     * type straight away.
     */
    private fun openFromLink(): CreateMapFragment {
        val start = Robolectric.buildActivity(StartActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("steps://open/create-map"))).setup().get()
        var main: Intent? = null
        // StartActivity forwards asynchronously. The first started intent is captured into main
        // for the next activity.
        assertTrue(AppStart.idleUntil { shadowOf(start).nextStartedActivity?.also { main = it } != null })
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        // The fragment is added after MainActivity starts, so the test waits for a resumed
        // instance rather than looking right away.
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.fragments.any { it is CreateMapFragment && it.isResumed } })
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<CreateMapFragment>().single()
        assertTrue(AppStart.idleUntil { ComposeNodes.find(screen.requireView(), "Map title") != null })
        return screen
    }

    @Test
    fun theCreateMapLinkCreatesTheTypedMap() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "creator@example.org")
        val screen = openFromLink()
        ComposeNodes.type(screen.requireView(), "Map title", "Gluten free Milan")
        // Idling lets the typed text reach the screen state, and the button's enabled flag follow
        // it, before the click.
        shadowOf(Looper.getMainLooper()).idle()
        ComposeNodes.click(screen.requireView(), "Create map")

        // The map is created through the server, so the test waits for the row instead of reading
        // it right after the click.
        assertTrue(AppStart.idleUntil { server.store.table("maps").where("name", "Gluten free Milan").isNotEmpty() })
        val map = server.store.table("maps").where("name", "Gluten free Milan").single()
        assertEquals(userId, map.str("creator"))
        // Creating the map also links its creator to it through follow_map.
        assertTrue(server.store.linked("follow_map", userId, map.str("_id")))
        // The screen removes itself once the map is made.
        assertTrue(AppStart.idleUntil { !screen.isAdded })
    }

    /** A title of spaces alone keeps the create button disabled; a typed name enables it. */
    @Test
    fun aBlankTitleCannotCreateAMap() {
        AppStart.signIn(StepsApiServer.start(), "blank@example.org")
        val screen = openFromLink()
        // Idles the main looper first, then reads the Disabled semantics flag. The button counts
        // as enabled when that flag is absent.
        fun enabled(): Boolean {
            shadowOf(Looper.getMainLooper()).idle()
            return SemanticsProperties.Disabled !in ComposeNodes.find(screen.requireView(), "Create map")!!.config
        }
        // Three spaces count as blank, so the button stays disabled; typing Milan over them then
        // enables it.
        ComposeNodes.type(screen.requireView(), "Map title", "   ")
        assertFalse(enabled())
        ComposeNodes.type(screen.requireView(), "Map title", "Milan")
        assertTrue(enabled())
    }
}
