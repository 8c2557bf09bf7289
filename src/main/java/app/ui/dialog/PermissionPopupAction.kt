/*
 * Handles the permission popup's actions by kind: 0 starts the permission request in the popup's
 * lifecycle scope and passes a kind 2 action as the onGranted step; 1 dismisses; any other kind
 * calls CursorUtil.clearPending on the popup and then dismisses.
 */
package app.ui.dialog

import androidx.lifecycle.lifecycleScope
import app.cursor.CursorUtil
import kotlinx.coroutines.launch

class PermissionPopupAction(
    val owner: PermissionAccessPopup,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val action = PermissionPopupAction(owner, 2)
                owner.lifecycleScope.launch { permissionCheckCoroutine(owner, action) }
            }
            1 -> {
                owner.dismiss()
            }
            else -> {
                CursorUtil.clearPending(owner)
                owner.dismiss()
            }
        }
    }
}
