/*
 * Handles dialog results for UserListFragment in one of two modes picked by kind. With kind 0 it
 * reads RESULT_KEY. The become-admin value opens a ConfirmActionDialog whose result key is
 * RESULT_CONFIRM_BECOME_AN_ADMIN, and the remove-admin value removes the selected user's admin
 * role at once. Any other kind waits for KEY_ACTION equal to ACTION_DONE and then makes the
 * selected user an admin. Both admin calls need the list id from the screen mode and the view
 * model's selected user.
 */
package app.alrevia

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import app.base.ui.ConfirmActionDialog
import app.base.ui.DialogArgs
import com.steps.app.steps.R
import kotlinx.coroutines.launch

class DialogResultListener(
    private val kind: Int,
    private val fragment: UserListFragment
) : FragmentResultListener {

    override fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {
        val host = fragment
        // The fragment registers kind 0 for MORE_OPTIONS_RESULT_KEY and kind 1 for the confirm
        // key; any non-zero kind takes the else branch.
        when (kind) {
            0 -> {
                when (result.getString("RESULT_KEY")) {
                    UserListFragment.RESULT_DIALOG_BECOME_AN_ADMIN -> {
                        val args = DialogArgs(
                            id = "",
                            title = host.getString(R.string.confirm_become_an_admin_title),
                            subtitle = host.getString(R.string.confirm_become_an_admin_message),
                            actionTitle = R.string.yes,
                            actionColor = R.color.colorAccent,
                            resultKey = UserListFragment.RESULT_CONFIRM_BECOME_AN_ADMIN
                        )

                        val dialog = ConfirmActionDialog()
                        dialog.arguments = bundleOf("ARGS" to args)
                        // Shown on the parent fragment manager, where the fragment registered its
                        // listeners, so the confirm result reaches the kind 1 listener.
                        dialog.show(
                            host.parentFragmentManager,
                            UserListFragment::class.java.simpleName
                        )
                    }
                    UserListFragment.RESULT_DIALOG_REMOVE_CURRENT_ADMIN -> {
                        val viewModel = host.viewModel
                        // Only these screen modes carry the id the admin change applies to
                        val mode = viewModel.args
                        // A mode that is neither members nor admins returns here and nothing
                        // changes.
                        val listId = (mode as? ScreenModeMembers)?.id
                            ?: (mode as? ScreenModeAdmins ?: return).id
                        val selectedUser = viewModel.selectedUser
                        if (selectedUser != null) {
                            // Launched in viewModelScope so the suspend call outlives this
                            // callback and the fragment's view.
                            viewModel.viewModelScope.launch {
                                viewModel.removeAdmin(listId, selectedUser)
                            }
                        }
                    }
                }
            }

            else -> {
                // Any other KEY_ACTION value, or a missing one, is ignored.
                if (result.getString("KEY_ACTION") == "ACTION_DONE") {
                    val viewModel = host.viewModel
                    val mode = viewModel.args
                    val listId = (mode as? ScreenModeMembers)?.id
                        ?: (mode as? ScreenModeAdmins ?: return).id
                    val selectedUser = viewModel.selectedUser
                    if (selectedUser != null) {
                        viewModel.viewModelScope.launch {
                            viewModel.makeAdmin(listId, selectedUser)
                        }
                    }
                }
            }
        }
    }
}
