/*
 * Runs a Facebook login that asks for the email permission, and turns a Credential Manager
 * response into a Google ID token string. logInWithEmail registers a LoginCallbackWrapper on the
 * LoginManager singleton through this helper's own callbackRegistry, and clearCallback removes
 * that same registration, so the two calls bracket each login attempt. parseGoogleIdToken is
 * static but takes a helper instance so it can read the private string provider when it builds an
 * error.
 */
package app.auth

import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.fragment.app.Fragment
import app.R
import app.callback.LoginCallbackWrapper
import app.resources.StringResourceProvider
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import kotlinx.coroutines.CoroutineDispatcher

class CredentialLoginHelper(
    private val stringProvider: StringResourceProvider,
    val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Registration in logInWithEmail and removal in clearCallback both use this one instance, so
     * each helper clears only its own registration.
     */
    private val callbackRegistry = CallbackManagerImpl()

    fun logInWithEmail(
        fragment: Fragment,
        onSuccess: (String) -> Any?,
        onFailure: (FacebookException) -> Any?,
    ) {
        val manager = LoginManager.getInstance()
        // Registered before the login starts so the result has a callback to reach, and the helper
        // itself is handed to the wrapper.
        manager.registerCallback(callbackRegistry, LoginCallbackWrapper(onSuccess, this, onFailure))
        try {
            manager.logInWithReadPermissions(fragment, callbackRegistry, listOf("email"))
        } catch (e: FacebookException) {
            onFailure(e)
            // Runs after onFailure so a login that failed to start leaves no callback registered
            // on the singleton.
            clearCallback()
        }
    }

    companion object {
        @JvmStatic
        fun parseGoogleIdToken(
            repository: CredentialLoginHelper,
            r: GetCredentialResponse,
            onResult: (Exception) -> Unit,
        ): String {
            // Only a custom credential whose type is the Google ID token type is parsed; any other
            // credential reports failed_unknown.
            val credential = r.credential
            return if (credential is CustomCredential &&
                credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
            ) {
                try {
                    // A malformed payload throws here and falls to the catch, which reports the
                    // exception and returns an empty token instead.
                    GoogleIdTokenCredential.createFrom(credential.data).idToken
                } catch (e: GoogleIdTokenParsingException) {
                    onResult(e)
                    ""
                }
            } else {
                onResult(
                    GetCredentialUnknownException(
                        repository.stringProvider.getString(R.string.failed_unknown) as CharSequence,
                    ),
                )
                ""
            }
        }
    }

    /**
     * Also called by LoginResponseHandler after its success callback, so the registration is
     * dropped once that path ends.
     */
    fun clearCallback() {
        LoginManager.getInstance().unregisterCallback(callbackRegistry)
    }
}
