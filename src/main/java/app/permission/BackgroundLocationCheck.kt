/*
 * Asks for background location through a suspending request and reports the outcome to one
 * callback, but only while the fragment is still attached.
 */
package app.permission

import I5.isDenied
import I5.isGranted
import android.Manifest
import androidx.fragment.app.Fragment
import app.ui.util2.UiHelpers
import V0.CacheUtils

class BackgroundLocationCheck(
    private val fragment: Fragment,
    private val callback: PermissionCallback,
) {
    suspend fun check() {

        val permissions = UiHelpers.requestPermissions(CacheUtils.permissionsFor(
            fragment = fragment,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ).build())

        // The request suspends while the user answers, and the fragment may be removed in the
        // meantime; if so, no result is delivered.
        if (!fragment.isAdded) {
            return
        }

        // A result that is neither granted nor denied calls nothing.
        if (permissions.isGranted) {
            callback.onResult(PermissionResult.GRANTED)
        } else if (permissions.isDenied) {
            callback.onResult(PermissionResult.DENIED)
        }
    }
}
