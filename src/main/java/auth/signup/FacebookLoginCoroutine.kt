package auth.signup

import app.auth.CredentialRequestRoutine
import kotlinx.coroutines.withContext

/**
 * On récupère un token d'authentification auprès du gestionnaire de connexion.
 *
 * Un token non vide est transmis au ViewModel.
 * Les erreurs sont envoyées vers [CreateAccountResultHandler].
 */
internal suspend fun CreateAccountFragment2.runFacebookLogin() {
    val manger = loginManager
    // Runs the credential request on the helper's IO dispatcher; its failures reach the handler as
    // branch 2, cast to Exception.
    val token = withContext(
        manger.ioDispatcher,
        CredentialRequestRoutine(
            context = requireContext(),
            filterAuthorized = false,
            repository = manger,
            onError = CreateAccountResultHandler(this@runFacebookLogin, 2),
        )
    )
    // A blank result sends no event.
    if (token.isNotBlank()) {
        viewModel.handleEvent(OnGoogleTokenObtained(token)) // on propage le token au ViewModel.
    }
}
