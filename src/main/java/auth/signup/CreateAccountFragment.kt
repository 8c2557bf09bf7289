package auth.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.auth.CredentialLoginHelper
import app.interop.SharedHelpers
import app.login.openHomeScreen
import app.sheet2.BaseFragment
import app.sheet2.ScreenName
import app.util.createComposeView
import javax.inject.Inject

@ScreenName("CreateAccountFragment")
class CreateAccountFragment : InjectableFragmentC() {
    /**
     * This view model is scoped to this fragment.
     */
    @Suppress("LeakingThis") val viewModel by viewModels<LoginViewModel>()
    @Inject lateinit var atlyLoginManager: CredentialLoginHelper

    /**
     * The provider is not created until the lazy value is first read.
     */
    val lazyDependency = lazy { LoadingDialogFragment() }

    /**
     * The whole screen is a Compose view that renders LoginScreen.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = createComposeView(this) { LoginScreen(viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { viewModel.actions.collect { handleLoginAction(it) } }
    }
}

/**
 * LoginViewModel's actions as both create-account screens carry them out: the email option opens the email sign-up
 * form with the screen stack; after a sign-in a new user enters the name, a returning one goes home; terms and privacy
 * open their pages, back closes the screen.
 */
internal fun BaseFragment.handleLoginAction(action: ComposeMarkerI) {
    when (action) {
        is OpenEmailLogin -> activityFragment.replaceFragment(SignUpWithEmailFragment().apply {
            arguments = bundleOf("OBJECT" to action.screenStack)
        }, parentFragmentManager)
        is OpenEnterNameScreen -> activityFragment.replaceFragment(EnterNameFragment().apply {
            arguments = bundleOf("SIGN_UP_SOURCE" to action.source)
        }, parentFragmentManager)
        is OpenMainActivity -> openHomeScreen(action.screenStack)
        is ErrorEvent -> showError(action.error)
        OpenTermsEvent -> SharedHelpers.openEula(requireContext())
        OpenPrivacyEvent -> SharedHelpers.openPrivacyPolicy(requireContext())
        OpenCloseEvent -> closeFragment()
    }
}
