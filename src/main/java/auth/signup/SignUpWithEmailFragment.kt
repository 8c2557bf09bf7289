/*
 * Shows the Compose email sign-up screen and turns the view model's action stream into navigation.
 * onCreateView renders SignUpWithEmailScreen with the same LoginViewModel2 instance that
 * onViewCreated later collects actions from, so the screen and the navigation share one state
 * holder. Each emitted action goes through handleAction, which opens the home screen or swaps in
 * EnterNameFragment.
 */
package auth.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope
import app.login.openHomeScreen
import app.sheet2.ScreenName
import kotlinx.coroutines.launch

@ScreenName(name = "SignUpWithEmailFragment")
public class SignUpWithEmailFragment : InjectableFragmentG() {
    /** Built by Hilt's view-model factory, which InjectableFragmentG makes the default. */
    private val viewModelDelegate: Lazy<LoginViewModel2> = viewModels()
    val viewModel: LoginViewModel2 get() = viewModelDelegate.value

    public val deferredDependency: Lazy<*> = lazy { LoadingDialogFragment() }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content { SignUpWithEmailScreen(viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view's lifecycle scope cancels this collection when the view is destroyed, so no
        // navigation runs after that point.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.actions.collect(::handleAction) }
    }

    /** An existing user's sign-up goes home; a new user's goes on to enter the name. */
    fun handleAction(action: SignUpEvent) {
        if (action is OpenHomeScreen) openHomeScreen(action.screenStack)
        if (action is OpenEnterNameScreen2) activityFragment.replaceFragment(EnterNameFragment().apply {
            arguments = bundleOf("SIGN_UP_SOURCE" to action.source)
        }, parentFragmentManager)
    }
}
