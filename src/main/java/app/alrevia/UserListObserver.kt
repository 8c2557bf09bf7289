/*
 * Renders UserListViewModel output on UserListFragment, in one of two modes picked by kind. Kind 0
 * treats each value as an ActionState and opens the matching dialog, message, slider or error. Any
 * other kind treats it as a ListState and updates the spinner, list and title. Dialogs go through
 * the parent fragment manager, where DialogResultListener picks up their results.
 */
package app.alrevia

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.sheet2.FragmentTransactions
import com.steps.app.steps.R
import app.ui.dialog.TextItem
import app.userprofile.dialog.UserParams
import app.userprofile.dialog.UserSliderDialog
import kotlinx.coroutines.flow.FlowCollector

class UserListObserver(
    private val kind: Int,
    private val fragment: UserListFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A value that isn't an ActionState throws here; an action not listed below is
                // ignored.
                when (val action = value as ActionState) {
                    is ShowMakeAdminDialogAction -> {
                        // The become-admin result key tells DialogResultListener(0) to ask for
                        // confirmation next.
                        fragment.showResultDialog(
                            icon = R.drawable.ic_become_an_admin,
                            userName = action.userName,
                            suffix = action.suffix,
                            resultKey = UserListFragment.RESULT_DIALOG_BECOME_AN_ADMIN
                        )
                    }

                    is ShowRemoveAdminDialogAction -> {
                        // The remove-admin result key makes DialogResultListener(0) remove the
                        // role without asking again.
                        fragment.showResultDialog(
                            icon = R.drawable.ic_delete_you_are_admin,
                            userName = action.userName,
                            suffix = action.suffix,
                            resultKey = UserListFragment.RESULT_DIALOG_REMOVE_CURRENT_ADMIN
                        )
                    }

                    is MessageAction -> {
                        // The message is a string resource shown against the fragment's root view.
                        TextItem(fragment.getString(action.message))
                            .show(fragment.requireView())
                    }

                    is OpenUserSliderAction -> {
                        val dialog = UserSliderDialog()
                        dialog.arguments = bundleOf(
                            "OBJECT" to UserParams(
                                action.userId,
                                action.source,
                                false
                            )
                        )
                        FragmentTransactions().show(dialog, fragment.parentFragmentManager)
                    }

                    is ErrorAction -> {
                        fragment.showError(action.error)
                    }
                }
            }
            else -> {
                // A value that isn't a ListState throws here.
                val state = value as ListState
                fragment.binding.pbLoading.isVisible = state.isLoading
                // The list is submitted only when it differs by equals, so a state that only flips
                // isLoading leaves the list untouched.
                if (state.items != fragment.adapterHolder.value.currentList) {
                    fragment.adapterHolder.value.submitList(state.items)
                }
                // A null titleRes keeps the title already shown.
                state.titleRes?.let {
                    fragment.binding.tvTitle.setText(it)
                }
            }
        }
    }
}
