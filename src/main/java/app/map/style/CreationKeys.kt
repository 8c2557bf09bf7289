/*
 * Gives the fragment its dependency-injection component, context and view-model factory. onAttach
 * first builds the wrapped context, then injects the fields, which makes the component on demand.
 * The component, the wrapped context and the injection are each made at most once. getContext and
 * onGetLayoutInflater hand out the wrapped context instead of the plain one.
 */
package app.map.style

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.di2.SubComponent
import app.provider.ApplicationProvider
import app.sheet2.BaseFragment
import app.sheet2.FragmentTransactions
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import errorhandling.ErrorManager
import ui.error.UiErrorHandler
import kotlinx.coroutines.Dispatchers

/**
 * Hilt's base of [SelectCategoriesFragment]: builds the fragment's component from its activity's,
 * injects the BaseFragment fields once and hands view models Hilt's factory.
 */
abstract class CreationKeys : BaseFragment(), GeneratedComponentManager<Any> {
    private var componentContext: de.j_2? = null
    /**
     * Set only inside initComponentContext. While super.getContext() is null, getContext returns
     * null unless this flag is true.
     */
    private var contextAvailable = false

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * already published.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        // Runs after initComponentContext. Its call to generatedComponent creates the component
        // manager if none exists yet.
        injectFragment()
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                // Checked again under the lock so two threads that both saw null create only one
                // manager.
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !contextAvailable) return null
        initComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private fun initComponentContext() {
        if (componentContext == null) {
            componentContext = de.j_2(super.getContext(), this)
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun injectFragment() {
        // onAttach can run again when the fragment is reattached. Only the first call sets the
        // fields.
        if (injected) return
        injected = true
        val appComponent = (generatedComponent() as SubComponent).appComponent
        // Throws ClassCastException if a subclass other than SelectCategoriesFragment extends this
        // base.
        val fragment = this as SelectCategoriesFragment
        fragment.activityFragment = appComponent.fragmentTransactions.get() as FragmentTransactions
        fragment.insetsController = Dispatchers.Default
        fragment.navigationInsetsController = ApplicationProvider.provide()
        fragment.errorManager = appComponent.errorManager.get() as ErrorManager
        fragment.uiError = appComponent.uiErrorHandler.get() as UiErrorHandler
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The clone makes views inflated through this inflater see the wrapped context.
        return inflater.cloneInContext(de.j_2(inflater, this))
    }
}
