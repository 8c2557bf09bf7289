package app.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import auth.signup.LoadingDialogFragment
import app.sheet2.BaseFragment
import app.sheet2.ScreenName
import app.util.BundleUtils
import app.util5.ComposableLambda
import kotlinx.coroutines.launch

@ScreenName(name = "ResetPasswordFragment")
class ResetPasswordFragment : BaseFragment() {
     private val viewModel: ResetPasswordViewModel by viewModels()

    /**
     * Built when the fragment is constructed, with its arguments set before it can be shown.
     */
    val loadingDialog = LoadingDialogFragment().apply {
        arguments = BundleUtils.bundleOf("BOOLEAN" to false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(::init)

    private fun init() = ComposableLambda {
        ResetPasswordPane(viewModel::onEvent, viewModel.stateFlow)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen-open event fires again after returning from another
        // screen. It runs in the view model's scope, so leaving the screen does not cancel it.
        viewModel.viewModelScope.launch {
            EmitLoginEventAction(viewModel)()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewModel.stateFlow.collectWithErrorHandling(viewLifecycleOwner, ::handleErrorsAndActions)
    }
}
