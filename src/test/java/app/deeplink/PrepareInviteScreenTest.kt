/*
 * Checks that a map link opened while logged out makes the start screen hand off to the welcome
 * screen, carrying that map's invite preview. The test seeds a user and a map created by that user
 * in the stub server's store. It then launches StartActivity with a VIEW intent for the map's link
 * and waits for the next activity it starts. Finally it reads the SignUpData extra and compares
 * the preview's map name and creator name with the seeded rows.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import com.steps.app.steps.v3.ui.scenes.auth.welcome.OnBoardingWelcomeActivity
import com.steps.app.steps.v3.ui.scenes.splash.StartActivity
import onboarding.SignUpData
import org.junit.Assert.assertEquals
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

/** J05: a logged-out user arriving by a map link gets the welcome flow prepared with that map's invite preview. */
@RunWith(RobolectricTestRunner::class)
class PrepareInviteScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun inviteLinkPreparesTheWelcome() {
        // start() is called again here to get the server handle whose store the test seeds.
        val server = StepsApiServer.start()
        // The new user's _id becomes the map's creator, so the preview's creator should resolve to
        // "Ada".
        val inviter = server.store.table("users").add("email" to "ada@example.org", "display_name" to "Ada").str("_id")
        val mapId = server.store.table("maps").add("name" to "Celiac Paris", "creator" to inviter).str("_id")

        val start = Robolectric.buildActivity(StartActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("steps://open/m/$mapId"))).setup().get()
        var next: Intent? = null
        // Robolectric's nextStartedActivity hands out each started intent once, so the lambda
        // keeps what it read in next and stops polling once that is non-null.
        assertTrue(AppStart.idleUntil { next = shadowOf(start).nextStartedActivity; next != null })
        assertEquals(OnBoardingWelcomeActivity::class.java.name, next?.component?.className)
        // The safe calls make a missing extra or preview fail the equality asserts below instead
        // of throwing here.
        val preview = next?.getParcelableExtra<SignUpData>("SIGNUP_DATA")?.preview
        assertEquals("Celiac Paris", preview?.map?.name)
        assertEquals("Ada", preview?.map?.creator?.displayName)
    }
}
