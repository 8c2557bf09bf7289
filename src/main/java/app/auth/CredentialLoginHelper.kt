package app.auth

import Be.y_2
import P5.h_2
import P5.i_2
import Y5.x_2
import app.util5.a_2
import android.os.Bundle
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.fragment.app.H_2
import app.R
import app.callback.LoginCallbackWrapper
import app.resources.StringResourceProvider
import com.facebook.FacebookException
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import app.credential.o_2
import app.credential.r_2

class CredentialLoginHelper(
    private val stringProvider: StringResourceProvider,
    private val ioDispatcher: Xe.B_2,
) {
    /**
     * The Login request code maps to the login callback here; logInWithEmail adds it and
     * clearCallback removes it.
     */
    private val callbackRegistry: i_2 = i_2()

    fun logInWithEmail(
        fragment: H_2,
        onSuccess: (Exception?) -> Unit,
        onFailure: (Exception?) -> Unit,
    ) {
        val manager = Y5.B_2.b
        val instance = manager.c()
        val compatCallback =
            x_2(instance, LoginCallbackWrapper(onSuccess, this, onFailure, 8))
        val registry = callbackRegistry
        if (registry !is i_2) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }
        val requestCode = h_2.Login.a()
        // The callback is stored before login starts; if that throws FacebookException, onFailure
        // runs and the entry is removed again.
        registry.a[requestCode] = compatCallback
        try {
            manager.c().b(fragment, registry, y_2.c("email"))
        } catch (e: FacebookException) {
            onFailure(e)
            clearCallback()
        }
    }

    companion object {
        @JvmStatic
        fun parseGoogleIdToken(
            repository: CredentialLoginHelper,
            r: r_2,
            onResult: (Exception) -> Unit,
        ): String {
            // Only an o_2 credential whose type is the Google ID token type is parsed; any other
            // credential reports failed_unknown.
            val credential = r.a
            return if (credential is o_2 &&
                credential.a == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
            ) {
                try {
                    // A parse failure goes to onResult, so every empty result from this function
                    // has already reported an error.
                    a_2.m(credential.b as Bundle).c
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

    fun clearCallback() {
        Y5.B_2.b.c()
        val registry = callbackRegistry
        if (registry !is i_2) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }
        val key = h_2.Login.a()
        registry.a.remove(key)
    }
}
