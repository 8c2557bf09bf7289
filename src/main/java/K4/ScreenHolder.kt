package K4

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.permission.PermissionCallback
import app.permission.PermissionCheck
import app.permission.PermissionResult
import app.transform.VersionUtils
import kotlinx.coroutines.launch

/**
 * Base of the permission requesters: each asks for its permissions from a fragment and tells a
 * [PermissionCallback] how it ended. The kind argument is the requester's kind, as its subclass passes it.
 */
abstract class ScreenHolder(kind: Int) {

    val versionUtils = VersionUtils()

    abstract fun requestPermission(fragment: Fragment, permissionCallback: PermissionCallback)

    /** The short form the home screen calls. */
    fun request(fragment: Fragment, permissionCallback: PermissionCallback) = requestPermission(fragment, permissionCallback)

    /** True when every one of [permissions] is held. */
    fun Context.isGranted(vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

    /** Shows the system request for [permission]; [callback] hears the outcome while the fragment is added. */
    fun Fragment.requestWithCallback(permission: String, callback: PermissionCallback) {
        lifecycleScope.launch { PermissionCheck(this@requestWithCallback, permission, callback).check() }
    }

    fun Fragment.beginRequest(permission: String, onResult: (PermissionResult) -> Unit) =
        requestWithCallback(permission, PermissionCallback(onResult))
}
