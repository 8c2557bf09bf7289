/*
 * Checks the location permission popup over the home map. The test signs in, sets up MainActivity
 * and idles the main looper so HomeFragment is in its container. It then feeds PERMANENTLY_DENIED
 * straight to the home's coarse location callback, which should add a PermissionDialogFragment
 * tagged with its class's simple name to the home's parent fragment manager, injected and showing.
 * Clicking Later and idling again should remove it.
 */
package app.location2

import android.os.Looper
import app.explore.model.HomeFragment
import app.permission.PermissionResult
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer
import testing.AppStart

/** J24: a location permission that only the settings can grant puts the permission popup over the home map, injected by its Hilt base; Later closes it. */
@RunWith(RobolectricTestRunner::class)
class PermissionDialogFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun thePopupShowsAndCloses() {
        AppStart.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling lets the pending fragment transactions commit; without it the container lookup
        // below can return null.
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.fl_home_container) as HomeFragment

        // Calling the callback directly skips the system permission request, which Robolectric
        // never answers.
        home.coarseLocationCallback.onResult(PermissionResult.PERMANENTLY_DENIED)
        shadowOf(Looper.getMainLooper()).idle()
        val popup = home.parentFragmentManager.findFragmentByTag(PermissionDialogFragment::class.simpleName) as PermissionDialogFragment
        // A non-null permissionEvents shows the dialog's dependencies were injected when it was
        // attached.
        assertNotNull(popup.permissionEvents)
        assertTrue(popup.dialog!!.isShowing)

        popup.binding!!.btnLater.performClick()
        // The dismissal commits only when the looper runs, so isAdded is checked after idling.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isAdded)
    }
}
