/*
 * Requests a credential through CredentialRequestRoutine on the login helper's IO dispatcher and
 * passes a non-empty token to the fragment's view model as GoogleTokenObtained; failures reach the
 * view model as OnErrorTriggered.
 */
package app.login

import app.auth.CredentialRequestRoutine
import kotlinx.coroutines.withContext

internal suspend fun LoginFragment.runLoginAttempt() {
    val manager = atlyLoginManager
    val context = requireContext()

    val routine = CredentialRequestRoutine(
        context = context,
        filterAuthorized = true,
        repository = manager,
        onError = { error -> viewModel.handleEvent(OnErrorTriggered(error)) }
    )

    val token = withContext(manager.ioDispatcher, routine)

    if (token.isNotEmpty()) {
        viewModel.handleEvent(GoogleTokenObtained(token))
    }
}
