package app.di2

import androidx.lifecycle.ViewModelProvider
import app.sheet2.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * What Hilt's Gradle plugin generates under an @AndroidEntryPoint activity, which this build has no
 * plugin for: the activity's component (an [AppComponent], from hilt-android's
 * ActivityComponentManager), its @Inject fields set once a context is available, and Hilt's
 * view-model factory as the activity's default, so `viewModels()` builds through FactoryProvider.
 */
abstract class HiltActivity : BaseActivity(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as AppComponent).injectActivity(this)
        }
    }
}
