/*
 * A callable whose kind picks its work: 0 hides the keyboard and navigates the fragment back,
 * returning Unit, and any other kind builds a UserListAdapter for that fragment.
 */
package app.alrevia

import app.ui.util.hideKeyboard
import listeners.UserItemListener
import java.lang.ref.WeakReference

class ScreenActions(private val kind: Int, private val owner: UserListFragment) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            owner.viewBinding!!.ivBack.hideKeyboard()
            owner.navigateBack()
            Unit
        }

        else -> UserListAdapter(
            owner,
            WeakReference<UserItemListener?>(owner.menuCallback),
        )
    }
}
