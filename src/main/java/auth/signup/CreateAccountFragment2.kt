/*
 * Builds the sign-up screen as a Compose view driven by a LoginViewModel, and passes each action
 * the view model emits to handleLoginAction while the fragment's view exists.
 */
package auth.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.auth.CredentialLoginHelper
import app.compose.composeView
import app.sheet2.ScreenName
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Page de création de compte.
 */
@ScreenName(name = "CreateAccountNewFragment")
@AndroidEntryPoint
class CreateAccountFragment2 : InjectableFragmentD() {

    /**
     * Helper utilisé pour lancer le processus de connexion.
     */
    @Inject
    lateinit var loginManager: CredentialLoginHelper

    /**
     * ViewModel de la scène.
     */
    val viewModel: LoginViewModel by viewModels()

    /**
     * Loading dialog.
     */
    val loadingDialog by lazy {
        // Created once on first use, so showLoginDialog shows and dismisses this same instance.
        LoadingDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = composeView { LoginScreen(viewModel) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, even if the
        // fragment itself lives on.
        viewModel.actions.asLiveData().observe(
            viewLifecycleOwner,
            ::handleAction
        )
    }

    fun handleAction(action: ComposeMarkerI) = handleLoginAction(action)
}
