/*
 * Stand-in for a runtime-permissions library that no registry serves (its builder entry, under a
 * shortened name): finds or adds the headless permission fragment under the asking fragment.
 */
package V0

import androidx.fragment.app.Fragment
import h6.PermissionFragment
import h6.c_2

object CacheUtils {
    private const val TAG = "PermissionFragment"

    fun permissionsFor(fragment: Fragment, first: String, vararg others: String): Builder =
        Builder(fragment, arrayOf(first, *others))

    class Builder(private val fragment: Fragment, private val permissions: Array<String>) {
        fun build(): c_2 {
            val manager = fragment.childFragmentManager
            val runtime = manager.findFragmentByTag(TAG) as? PermissionFragment
                ?: PermissionFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
            return c_2(runtime, permissions).also { runtime.request = it }
        }
    }
}
