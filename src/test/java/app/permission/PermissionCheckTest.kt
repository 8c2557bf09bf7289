package app.permission

import android.Manifest
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J81: a location permission the user has granted is reported GRANTED to the asking screen. */
@RunWith(RobolectricTestRunner::class)
class PermissionCheckTest {
    @Test
    fun grantedLocationIsReported() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "screen").commitNow()
        val results = mutableListOf<PermissionResult>()
        // The result comes back through the main looper, so the check runs there too.
        fragment.lifecycleScope.launch { PermissionCheck(fragment, Manifest.permission.ACCESS_FINE_LOCATION) { results += it }.check() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(PermissionResult.GRANTED), results)
    }
}
