/*
 * Requests one caller-chosen permission through a suspending call and maps the result to a single
 * callback, ignoring it when the fragment is no longer added.
 */
package app.permission

import I5.isDenied
import I5.isGranted
import I5.isPermanentlyDenied
import androidx.fragment.app.Fragment
import app.ui.util2.UiHelpers
import V0.CacheUtils

class PermissionCheck(
    private val fragment: Fragment,
    private val permission: String,
    private val callback: PermissionCallback,
) {
    suspend fun check() {
        // The spread of an empty array adds no extra permissions, so the request holds only the
        // given one.
        val permissions = CacheUtils.permissionsFor(
            fragment = fragment,
            permission,
            *emptyArray()
        ).build()

        val result = UiHelpers.requestPermissions(permissions)

        if (!fragment.isAdded) {
            return
        }

        // Denied is tested before permanently denied, so a result that sets both flags gives
        // DENIED; FineLocationCheck uses the opposite order.
        if (result.isGranted) {
            callback.onResult(PermissionResult.GRANTED)
        } else if (result.isDenied) {
            callback.onResult(PermissionResult.DENIED)
        } else if (result.isPermanentlyDenied) {
            callback.onResult(PermissionResult.PERMANENTLY_DENIED)
        }
    }
}
