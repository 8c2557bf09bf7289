/*
 * Requests fine location through a suspending call and broadcasts the outcome to every callback
 * registered on the given ForegroundLocationPermission. It skips all work whenever the fragment is
 * not added.
 */
package app.permission

import I5.isDenied
import I5.isGranted
import I5.isPermanentlyDenied
import android.Manifest
import androidx.fragment.app.Fragment
import app.ui.util2.UiHelpers
import V0.CacheUtils

class FineLocationCheck(
    private val fragment: Fragment,
    private val foreground: ForegroundLocationPermission,
) {
    suspend fun check() {
        // This check runs before the request so that no prompt starts for a removed fragment. It
        // runs again after the request because the fragment may be removed while the call is
        // suspended.
        if (!fragment.isAdded) {
            return
        }

        val permissions = UiHelpers.requestPermissions(
            CacheUtils.permissionsFor(
            fragment = fragment,
            Manifest.permission.ACCESS_FINE_LOCATION
        ).build())

        if (!fragment.isAdded) {
            return
        }
        if (permissions.isGranted) {
            foreground.notifyCallbacks(PermissionResult.GRANTED)
        }
        else if (permissions.isPermanentlyDenied) {
            foreground.notifyCallbacks(PermissionResult.PERMANENTLY_DENIED)
        } else if (permissions.isDenied) {
            foreground.notifyCallbacks(PermissionResult.DENIED)
        }
    }
}
