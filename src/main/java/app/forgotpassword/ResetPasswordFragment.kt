/*
 * Hosts the reset-password screen. A Compose pane draws the view model's state and sends its
 * events back. Every resume launches screen-open tracking, and the view lifecycle collects effects
 * to open home or show an error.
 */
package app.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import auth.signup.LoadingDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope
import app.login.HiltLoginFragment
import app.login.openHomeScreen
import app.sheet2.ScreenName
import kotlinx.coroutines.launch

@ScreenName(name = "ResetPasswordFragment")
class ResetPasswordFragment : HiltLoginFragment() {
     /**
      * Created lazily on first access and scoped to this fragment.
      */
     private val viewModel: ResetPasswordViewModel by viewModels()

    /**
     * Built when the fragment is constructed, with "BOOLEAN" set to false.
     */
    val loadingDialog = LoadingDialogFragment().apply {
        arguments = bundleOf("BOOLEAN" to false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        ResetPasswordPane(viewModel::onEvent, viewModel.stateFlow)
    }

    override fun onResume() {
        super.onResume()
        // The launch runs in viewModelScope, so tracking survives the view and repeats on every
        // resume.
        viewModel.viewModelScope.launch {
            EmitLoginEventAction(viewModel)()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection follows the view lifecycle: it stops when the view is destroyed and starts
        // again with a new view.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.actions.collect(::handleErrorsAndActions) }
    }

    /** A new password logs in and opens the home map; an error shows. */
    private fun handleErrorsAndActions(effect: UiEffect) {
        // Effects other than these two are ignored.
        if (effect is ApplyEffect) openHomeScreen(effect.stack)
        if (effect is ErrorEffect) showError(effect.error)
    }
}
