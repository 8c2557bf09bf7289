package app.map.scene

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.mapbox.maps.CameraChangedCallback
import com.mapbox.maps.MapboxMap
import app.di2.SubComponent
import app.location.LocationManager
import app.map.marker.FeatureMarkerController
import app.sheet2.BaseFragment
import app.sheet2.FragmentTransactions
import app.share2.ShareViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import ui.error.UiError

/**
 * What Hilt's Gradle plugin generates under the @AndroidEntryPoint OneStepMapFragment, which this
 * build has no plugin for: the fragment's component (a SubComponent, built from its activity's),
 * the context Hilt hands the fragment, BaseFragment's @Inject fields set once on attach and Hilt's
 * view-model factory as the default. It holds the binding [inflateBinding] makes while the view is
 * there, and the map members the screen's style handler and feature selection reach: the loaded
 * map, the location manager that places the camera, the marker renderer, the style's own marker
 * images (none: the selected pin's image comes with its feature) and the camera listener (the
 * screen follows no camera moves); and the members its action handler calls.
 */
abstract class Hilt_OneStepMapFragment<VB : ViewBinding> : BaseFragment(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false
    private var injected = false
    private var viewBinding: VB? = null

    val binding: VB
        get() = requireNotNull(viewBinding)

    var mapboxMap: MapboxMap? = null
    lateinit var stepsLocationManager: LocationManager
    lateinit var featureMarkerImageManager: FeatureMarkerController
    val lazyHelper: Lazy<Map<String, Int>> = lazy { emptyMap() }
    val cameraListener = CameraChangedCallback { }

    /** The share view model (the screen's own), as the action handler reads it. */
    val stepsViewModelDelegate: Lazy<ShareViewModel> = viewModels()

    @JvmName("activityFragmentOf")
    fun getActivityFragment(): FragmentTransactions = activityFragment

    /** Shows the screen's tip once its view is resumed. */
    suspend fun showMessageOnResumed() = coroutineScope { ShowMessageOnResumed(this@Hilt_OneStepMapFragment as OneStepMapFragment).invoke(this) }

    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): VB

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) return null
        initializeComponentContext()
        return componentContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun inject() {
        if (injected) return
        injected = true
        val component = (generatedComponent() as SubComponent).module
        activityFragment = component.fragmentTransactionsProvider.get() as FragmentTransactions
        errorManager = component.errorManagerProvider.get()
        uiError = component.uiErrorHandlerProvider.get() as UiError
        insetsController = Dispatchers.Default
        navigationInsetsController = Dispatchers.Main
        stepsLocationManager = component.locationManagerProvider.get()
        featureMarkerImageManager = component.provider100.get() as FeatureMarkerController
    }
}
