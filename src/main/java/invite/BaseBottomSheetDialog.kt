package invite

import androidx.lifecycle.ViewModelProvider
import app.sheet2.BaseBottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Bottom sheet base whose sheet opens fully expanded when [shouldExpandFully]. As the Hilt bases of
 * the other sheets, it builds its fragment component and hands out Hilt's view-model factory.
 */
open class BaseBottomSheetDialog : BaseBottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    open fun shouldExpandFully(): Boolean = false

    override fun isFullscreenSheet(): Boolean = shouldExpandFully()
}
