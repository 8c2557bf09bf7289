/*
 * Requests the popup's permission and suspends for the result: when isAllGranted reports true the
 * popup is dismissed, otherwise onGranted runs only if hasGrant reports true, and with neither
 * nothing happens.
 */
package app.ui.dialog

import app.cache.CacheUtils
import app.future.FutureBridge
import app.ui.util2.UiHelpers

suspend fun permissionCheckCoroutine(
    owner: PermissionAccessPopup,
    onGranted: Function0<Unit>
) {
    val req =
        CacheUtils.createRequest(owner, owner.permission).build()
    val results =
        UiHelpers.requestPermissions(req)
    if (FutureBridge.isAllGranted(results)) owner.dismiss() else if (FutureBridge.hasGrant(
            results
        )
    ) onGranted.invoke()
}
