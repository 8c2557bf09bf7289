/*
 * Hosts the login screen: a Compose scaffold drawn from LoginViewModel, plus a collector that
 * turns the view model's actions into screen changes, web pages, a support mail or closing. The
 * view model only emits actions, and onViewCreated dispatches each one to a fragment replacement,
 * a SharedHelpers opener, closeFragment or an email chooser. The injected login helper is read by
 * runLoginAttempt, so that must run after injection.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.net.toUri
import app.interop.SharedHelpers
import com.steps.app.steps.R
import kotlinx.coroutines.launch
import app.auth.CredentialLoginHelper
import auth.signup.CreateAccountFragment
import app.sheet2.ScreenName
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@ScreenName("LoginFragment")
@AndroidEntryPoint
class LoginFragment : HiltLoginFragment() {

    /**
     * Hilt injects this when the fragment attaches, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var atlyLoginManager: CredentialLoginHelper

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes and is the
     * same instance runLoginAttempt reports to.
     */
    val viewModel: LoginViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        LoginScreenScaffold(
            viewModel = viewModel
        )
    }

    /**
     * The email option opens the email log-in screen, sign-up the create-account screen; after a login the home map replaces
     * the task. Terms and privacy open their pages, Need help? the support mail (as SettingsActionHandler's feedback mail),
     * and Back and Cancel close the screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector runs on the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and a recreated view starts one new collector instead of adding a second.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actions.collect { action ->
                when (action) {
                    is LoginScreenAction.OpenAuthOptionsScreen -> activityFragment.replaceFragment(LoginWithEmailFragment().apply {
                        // These are the same keys LoginViewModel2 reads from its SavedStateHandle.
                        arguments = bundleOf("OBJECT" to action.screenStack, "SIGNUP_DATA" to action.signUpData)
                    }, parentFragmentManager)
                    LoginScreenAction.OpenSignUpScreen -> activityFragment.replaceFragment(CreateAccountFragment().apply {
                        // Sign-up gets only the screen stack, taken from the view model rather
                        // than the action, and no sign-up data.
                        arguments = bundleOf("OBJECT" to this@LoginFragment.viewModel.screenStack)
                    }, parentFragmentManager)
                    is OpenHomeScreen -> openHomeScreen(action.screenStack)
                    LoginScreenAction.OpenTermsStep -> SharedHelpers.openEula(requireContext())
                    LoginScreenAction.OpenPrivacyStep -> SharedHelpers.openPrivacyPolicy(requireContext())
                    LoginScreenAction.CloseUp, is LoginScreenAction.GoBack -> closeFragment()
                    // The body goes in by hand: Uri.Builder's appendQueryParameter drops a mailto address.
                    LoginScreenAction.OpenContactSupport -> startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO,
                        "mailto:${getString(R.string.email_steps_alt)}?body=${Uri.encode(getString(R.string.mail_body,
                            "Android", SharedHelpers.getVersionName(requireContext()), SharedHelpers.getVersionCode(requireContext()).toString(), "Release",
                            Build.MODEL, Build.VERSION.RELEASE, Build.MANUFACTURER, viewModel.mixpanelHelper.getDistinctId2()))}".toUri()), getString(R.string.send_feedback)))
                }
            }
        }
    }
}
