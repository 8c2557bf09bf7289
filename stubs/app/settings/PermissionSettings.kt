// The runtime-permissions library's settings helper (see stubs/h6) under the name the gallery
// calls it by: opens the app's system settings page, where a permanently denied permission is
// granted.
package app.settings

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

object PermissionSettings {
    fun open(fragment: Fragment) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.requireContext().packageName, null))
        fragment.startActivity(intent)
    }
}
