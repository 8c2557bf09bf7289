/*
 * Suspending routine that asks Credential Manager for a Google ID credential and returns its
 * token. A GetCredentialException from the request, or a response that parseGoogleIdToken rejects,
 * is reported through onError and gives an empty string.
 */
package app.auth

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import kotlinx.coroutines.CoroutineScope

class CredentialRequestRoutine(
    private val context: Context,
    private val filterAuthorized: Boolean,
    private val repository: CredentialLoginHelper,
    private val onError: (Exception) -> Unit,
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        val option = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(filterAuthorized)
            .setServerClientId("000000000000-placeholder.apps.googleusercontent.com")
            .build()
        val request = GetCredentialRequest(listOf(option))
        return try {
            val response = CredentialManager.create(context).getCredential(context, request)
            CredentialLoginHelper.parseGoogleIdToken(repository, response, onError)
        } catch (e: GetCredentialException) {
            onError(e)
            ""
        }
    }
}
