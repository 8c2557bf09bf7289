/*
 * Turns a callback value into a view model event. Branch 0 treats it as a token String, branch 1
 * as a FacebookException, and any other branch as an Exception reported through OnErrorTriggered.
 */
package auth.signup

import com.facebook.FacebookException

internal class CreateAccountResultHandler(
    private val fragment: CreateAccountFragment2,
    private val branch: Int
) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        when (branch) {
            0 -> fragment.viewModel.handleEvent(
                OnFacebookTokenObtained(param as String)
            )
            1 -> fragment.viewModel.handleEvent(
                OnErrorTriggered(param as FacebookException)
            )
            else -> fragment.viewModel.handleEvent(
                OnErrorTriggered(param as Exception)
            )
        }
    }

}
