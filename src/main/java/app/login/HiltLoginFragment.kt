package app.login

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.auth.CredentialLoginHelper
import app.di2.SubComponent
import app.sheet2.BaseFragment
import app.sheet2.FragmentTransactions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import errorhandling.ErrorManager
import ui.error.UiError

/**
 * What Hilt's Gradle plugin generates under the @AndroidEntryPoint login screens ([LoginFragment] and
 * [LoginWithEmailFragment]), which the tree does not hold: the fragment's component (a [SubComponent], from hilt-android's
 * FragmentComponentManager), its @Inject fields set once on attach, and Hilt's view-model factory as
 * the fragment's default, so `viewModels()` builds through FactoryProvider.
 */
abstract class HiltLoginFragment : BaseFragment(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            val graph = (generatedComponent() as SubComponent).module
            activityFragment = graph.fragmentTransactions.get() as FragmentTransactions
            errorManager = graph.errorManager.get() as ErrorManager
            uiError = graph.uiErrorHandler.get() as UiError
            (this as? LoginFragment)?.atlyLoginManager = graph.credentialLoginHelper.get() as CredentialLoginHelper
        }
    }
}
