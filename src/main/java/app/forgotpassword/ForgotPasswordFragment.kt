package app.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope
import app.login.HiltLoginFragment
import app.sheet2.ScreenName
import forgotpassword.ForgotPasswordSuccessFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@ScreenName(name = "ForgotPasswordFragment")
class ForgotPasswordFragment : HiltLoginFragment() {
    /**
     * Resolved on first access, which is when the composed layout first reads it. The screen's
     * view model is the forgot-password LoginViewModel (FactoryProvider kind 19).
     */
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        ForgotPasswordLayout(
            viewModel::onEvent,
            viewModel.stateFlow as Flow<ForgotPasswordState>
        )
    }

    /** A sent reset email opens the check-your-email screen; an error shows. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actions.collect { event ->
                if (event is ForgotPasswordSuccessEvent) activityFragment.replaceFragment(ForgotPasswordSuccessFragment(), parentFragmentManager)
                if (event is ErrorEvent) showError(event.error)
            }
        }
    }
}
