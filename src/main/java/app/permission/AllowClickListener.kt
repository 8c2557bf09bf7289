package app.permission

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Answer to a permission rationale dialog. Allowing starts the system request of [owner]'s
 * permissions (the media set of a MediaPermissionPrompt, else notifications); refusing reports
 * DENIED.
 */
class AllowClickListener(
    private val fragment: Fragment,
    private val owner: Any,
    private val callback: PermissionCallback,
) {
    constructor(fragment: Fragment, callback: PermissionCallback, prompt: MediaPermissionPrompt) :
        this(fragment, prompt as Any, callback)

    fun onAllowClick(allowed: Boolean) {
        if (!allowed) {
            callback.onResult(PermissionResult.DENIED)
            return
        }
        fragment.lifecycleScope.launch {
            when (owner) {
                is MediaPermissionPrompt -> MediaPermissionCheck(owner, fragment, callback).check()
                else -> PermissionCheck(fragment, Manifest.permission.POST_NOTIFICATIONS, callback).check()
            }
        }
    }

    fun onResult(allowed: Boolean) = onAllowClick(allowed)
}
