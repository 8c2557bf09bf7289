package auth.signup

import app.auth.CredentialRequestRoutine
import app.base.BaseActivity
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.withContext

/**
 * Requests a Google token through the login manager and hands a non-empty one to the view model.
 */
internal suspend fun CreateAccountFragment.atlyLogin() {
    val loginManager = atlyLoginManager
    val context = requireContext()
    val onFail: (String) -> Unit = { (activity as? BaseActivity)?.showSnackBar(it, Snackbar.LENGTH_LONG) }
    // The credential request runs on the login manager's dispatcher. Failures show a long snackbar
    // only when the host activity is a BaseActivity.
    val googleToken = withContext(loginManager.dispatcher) {
        app.auth.CredentialRequestRoutine(context, false, onFail)
    }
    // An empty token sends no event.
    if (googleToken.isNotEmpty()) viewModel.handleEvent(OnGoogleTokenObtained(googleToken))
}
