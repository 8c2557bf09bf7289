/*
 * Hosts the email login form as a Compose screen and reacts to navigation actions from its view
 * model. Actions are collected in the view lifecycle scope, so collection ends when the view is
 * destroyed and starts again with a new view. OpenHomeScreen passes its stack to openHomeScreen.
 * OpenForgotPasswordScreen replaces this fragment with ForgotPasswordFragment and passes the stack
 * and signup data under the OBJECT and SIGNUP_DATA keys.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sheet2.ScreenName
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.forgotpassword.ForgotPasswordFragment
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import kotlinx.coroutines.launch

@ScreenName(name = "LoginWithEmailFragment")
class LoginWithEmailFragment : AuthMethod() {
    /**
     * Built only on first access, and it does not restrict sign-in to accounts already authorized.
     */
    private val googleIdOption by lazy {
        GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId("000000000000-placeholder.apps.googleusercontent.com")
            .build()
    }

    val viewModel: LoginViewModel2 by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment's whole UI is a Compose view rendering the email form.
        return content { LoginWithEmailScreen(viewModel) }
    }

    /** The forgot-password link opens its screen; after a login the home map replaces the task. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actions.collect {
                if (it is OpenHomeScreen) openHomeScreen(it.screenStack)
                if (it is OpenForgotPasswordScreen) activityFragment.replaceFragment(ForgotPasswordFragment().apply {
                    arguments = bundleOf("OBJECT" to it.screenStack, "SIGNUP_DATA" to it.signUpData)
                }, parentFragmentManager)
            }
        }
    }
}
