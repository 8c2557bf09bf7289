/*
 * Gives bottom sheets a view binding that exists only from onCreateView until onDestroyView. The
 * sheet's dragging is switched on or off once its view is created. Hilt's fragment component is
 * built lazily and is first reached in onAttach, which reads the sheet's FragmentTransactions
 * through it.
 */
package app.userprofile.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.di2.SubComponent
import app.sheet2.BaseBottomSheetDialogFragment
import app.sheet2.FragmentTransactions
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Bottom sheet base that builds its binding with [createBinding]. The sheet can be dragged down
 * to close only when [allowsSwipeToDismiss]. As the Hilt bases of the other sheets, it builds its
 * fragment component, injects on attach and hands out Hilt's view-model factory.
 */
abstract class BindingFragment<VB : ViewBinding> : BaseBottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    /**
     * Built lazily, on the first generatedComponent call, which onAttach makes.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's fragment factory wraps the base factory, so view models that Hilt does not know fall
     * back to the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must run after super.onAttach. The cast fails if the generated component is not a
        // SubComponent.
        activityFragment = (generatedComponent() as SubComponent).appComponent.fragmentTransactionsProvider.get() as FragmentTransactions
    }

    private var _binding: VB? = null

    /**
     * Throws IllegalArgumentException when read before onCreateView or after onDestroyView,
     * because _binding is null then.
     */
    val binding: VB
        get() = requireNotNull(_binding)

    open val allowsSwipeToDismiss: Boolean
        get() = false

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = allowsSwipeToDismiss
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding the
        // old view tree.
        _binding = null
    }
}
