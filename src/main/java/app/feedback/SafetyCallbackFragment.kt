/*
 * Hosts a Compose screen backed by a FeedbackViewModel that ViewModelLazy creates on first access,
 * stored in the fragment's own view model store and built by DefaultFactoryProvider. onCreateView
 * renders the view model's state and forwards UI events to onEvent. onViewCreated then collects
 * the view model's actions against the view lifecycle and passes them to a ScreenEventHandler.
 */
package app.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.forgotpassword.ScreenEventHandler
import app.sheet2.ScreenName
import app.ui.collectWithLifecycle
import app.ui.FragmentUtils.composeView

@ScreenName(name = "SafetyCallbackFragment")
class SafetyCallbackFragment : BaseFragment() {

    private val viewModel: Lazy<FeedbackViewModel>

    init {
        // The fragment itself is the view model store owner, resolved lazily.
        val viewModelOwner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
        // None of these lambdas runs until viewModel.value is first read, which happens in
        // onCreateView, so the store, factory and creation extras are looked up only then.
        viewModel = ViewModelLazy(
            FeedbackViewModel::class,
            { viewModelOwner.value.viewModelStore },
            DefaultFactoryProvider(this, viewModelOwner, 0),
            {
                (viewModelOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }

    /**
     * Builds the fragment's Compose screen (the scene of SceneContent kind 21).
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeView(this) { SafetyCallbackScreen(viewModel.value.state, viewModel.value::onEvent) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection uses viewLifecycleOwner, so it follows the view's lifecycle rather than the
        // fragment's.
        collectWithLifecycle(viewModel.value.actions, viewLifecycleOwner, ScreenEventHandler(this, 7))
    }
}
