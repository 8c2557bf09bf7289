package app.auth

import B6.a_2
import Be.J_2
import android.content.Context
import androidx.credentials.exceptions.GetCredentialException
import app.credential.i_2
import app.credential.q_2

class CredentialRequestRoutine(
    private val context: Context,
    private val filterAuthorized: Boolean,
    private val repository: CredentialLoginHelper,
    private val onError: (Exception) -> Unit,
) {

    /**
     * Returns the ID token, or an empty string once onError has been called; callers must treat an
     * empty result as failure.
     */
    suspend operator fun invoke(): String {
        val option = a_2(filterAuthorized)
        val request = q_2(J_2.V(arrayListOf(option)))
        return try {
            val response = i_2.a(context, request)
            CredentialLoginHelper.parseGoogleIdToken(repository, response, onError)
        } catch (e: GetCredentialException) {
            onError(e)
            ""
        }
    }
}
