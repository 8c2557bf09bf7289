/*
 * Checks how the Google ID token is read from a Credential Manager response. A custom credential
 * built from a Google ID token yields its token and reports no error. A password credential yields
 * an empty string and reports a single GetCredentialUnknownException carrying the user-facing
 * message.
 */
package app.auth

import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.exceptions.GetCredentialUnknownException
import org.robolectric.RuntimeEnvironment
import app.resources.StringResourceProvider
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J15: Continue with Google hands on the Google ID token and reports any other credential. */
@RunWith(RobolectricTestRunner::class)
class CredentialLoginHelperTest {
    private val context = RuntimeEnvironment.getApplication()
    private val helper = CredentialLoginHelper(StringResourceProvider(context), Dispatchers.IO)

    @Test
    fun googleTokenIsReadAndOtherCredentialsFail() {
        val errors = mutableListOf<Exception>()
        val google = GoogleIdTokenCredential.Builder().setId("ada@example.com").setIdToken("id-token-1").build()
        // The Google credential is repacked as a CustomCredential of its type and data bundle, so
        // the helper has to rebuild the token from that bundle.
        val googleResponse = GetCredentialResponse(CustomCredential(google.type, google.data))
        assertEquals("id-token-1", CredentialLoginHelper.parseGoogleIdToken(helper, googleResponse, errors::add))
        assertTrue(errors.isEmpty())

        val password = GetCredentialResponse(PasswordCredential("ada", "secret"))
        // The error list is shared with the first case, so single() also proves that the Google
        // case added nothing.
        assertEquals("", CredentialLoginHelper.parseGoogleIdToken(helper, password, errors::add))
        assertTrue(errors.single() is GetCredentialUnknownException)
        assertEquals("Sign-in failed. Please try again.", errors.single().message)
    }
}
