package app.callback

import app.auth.CredentialLoginHelper
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

/**
 * The Facebook login callback that CredentialLoginHelper.logInWithEmail registers: the access
 * token goes to onLoggedIn, an error to onFailed. Login ends either way, so the helper's callback is
 * removed first.
 */
class LoginCallbackWrapper(
    private val onLoggedIn: (String) -> Any?,
    private val helper: CredentialLoginHelper,
    private val onFailed: (FacebookException) -> Any?,
) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        helper.clearCallback()
        onLoggedIn(result.accessToken.token)
    }

    override fun onCancel() {
        helper.clearCallback()
    }

    override fun onError(error: FacebookException) {
        helper.clearCallback()
        onFailed(error)
    }
}
