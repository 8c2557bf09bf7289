/*
 * Suspending action that keeps the fragment's lazily held loading dialog in step with the login
 * screen state. It shows the dialog only while showLoading is true and the fragment is resumed. In
 * every other case, including loading while not resumed, it dismisses the dialog if it is showing.
 */
package auth.signup

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

class LoadingDialogUpdate(private val fragment: CreateAccountFragment, private val stateFlow: State<LoginScreenState>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (stateFlow.value.showLoading &&
            fragment.lifecycle.currentState == Lifecycle.State.RESUMED
        ) {
            fragment.activityFragment.show(fragment.lazyDependency.value, fragment.parentFragmentManager)
        } else {
            val dialog = fragment.lazyDependency.value.dialog
            if (dialog != null && dialog.isShowing) {
                fragment.lazyDependency.value.dismiss()
            }
        }
    }
}
