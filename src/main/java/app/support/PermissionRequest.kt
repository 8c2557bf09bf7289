package app.support

import android.app.Activity
import app.permission.await.AwaitListener

/**
 * Registers itself with [handler] under its permission set; [callbacks] wait for the result.
 */
class PermissionRequest(
    activity: Activity,
    @JvmField val permissions: Array<String>,
    @JvmField val handler: StateViewModel
) {
    @JvmField
    val callbacks: LinkedHashSet<AwaitListener> = LinkedHashSet()

    /**
     * StateViewModel's result handler finds this request by the same Be.w_2.F(permissions) key.
     */
    init {
        handler.requests.put(Be.w_2.F(permissions), this)
    }
}
