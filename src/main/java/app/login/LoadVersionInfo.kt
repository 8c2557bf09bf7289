/*
 * Reads the app's version name and code from the hosting activity and launches
 * VersionInfoCoroutine in the view model's scope. It then stores the name in userLabel and the
 * code in attemptCount.
 */
package app.login

import androidx.lifecycle.viewModelScope
import app.interop.SharedHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadVersionInfo(val owner: LoginFragment) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        val loginViewModel: LoginViewModel = this.owner.viewModel
        // requireActivity throws if the fragment is not attached to an activity.
        val versionName: String = SharedHelpers.getVersionName(this.owner.requireActivity())
        val versionCode: Long = SharedHelpers.getVersionCode(this.owner.requireActivity())
        loginViewModel.viewModelScope.launch(block = VersionInfoCoroutine(loginViewModel, null))
        loginViewModel.userLabel = versionName
        loginViewModel.attemptCount = versionCode
    }
}
