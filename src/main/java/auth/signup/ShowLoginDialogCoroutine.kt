/*
 * Shows the shared loading dialog while the state asks for loading and the fragment is resumed,
 * and otherwise dismisses it if it is showing.
 */
package auth.signup

import androidx.lifecycle.Lifecycle
import androidx.compose.runtime.State

internal fun CreateAccountFragment2.showLoginDialog(state: State<LoginScreenState>) {
    if (state.value.showLoading && lifecycle.currentState == Lifecycle.State.RESUMED) {
        val dialog = loadingDialog
        activityFragment.addFragment(dialog, parentFragmentManager)
    } else {
        val dialog = loadingDialog.dialog

        if (dialog != null && dialog.isShowing)
            loadingDialog.dismiss()
    }
}
