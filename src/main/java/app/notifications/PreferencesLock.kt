package app.notifications

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.di2.SubComponent
import app.sheet2.BaseFragment
import app.sheet2.FragmentTransactions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ui.error.UiError

/**
 * Hilt base of the notification centre's Compose screen: its fragment component, built from the
 * activity's, injects the screen's fields on attach and gives Hilt's view-model factory.
 */
abstract class PreferencesLock : BaseFragment(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = (generatedComponent() as SubComponent).appComponent
        activityFragment = appComponent.fragmentTransactionsProvider.get() as FragmentTransactions
        errorManager = appComponent.errorManagerProvider.get()
        uiError = appComponent.errorHandlerProvider.get() as UiError
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
