// The runtime-permissions library's request builder (see stubs/h6) under the name the gallery
// calls it by: it attaches the headless permission fragment to the asking fragment.
package app.cursor

import androidx.fragment.app.Fragment
import h6.PermissionFragment
import h6.c_2

object CursorUtil {
    fun permissionBuilder(fragment: Fragment, permission: String) = Builder(fragment, arrayOf(permission))

    class Builder(private val fragment: Fragment, private val permissions: Array<String>) {
        /** The request, through the fragment's headless permission fragment (added once). */
        fun build(): c_2 {
            val manager = fragment.childFragmentManager
            val headless = manager.findFragmentByTag(TAG) as? PermissionFragment
                ?: PermissionFragment().also { manager.beginTransaction().add(it, TAG).commitNowAllowingStateLoss() }
            return c_2(headless, permissions).also { headless.request = it }
        }
    }

    private const val TAG = "PermissionFragment"
}
