package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.permission.PermissionCallback
import app.permission.PermissionCheck
import kotlinx.coroutines.launch

/**
 * One-off permission calls for a screen that asks for a single permission itself (the contacts
 * balloon): whether it is held, and the system request, whose outcome [PermissionCallback] hears.
 */
object ScreenHolder {
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun requestPermission(fragment: Fragment, permission: String, callback: PermissionCallback) {
        fragment.lifecycleScope.launch { PermissionCheck(fragment, permission, callback).check() }
    }
}
