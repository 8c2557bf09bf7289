/*
 * Gives a bottom sheet whose subclass inflates a view binding and then configures the dialog. The
 * binding is kept from onCreateView until onDestroyView, and setupDialog runs after the view
 * exists, so subclasses can read binding there.
 */
package app.map.menu

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Bottom sheet base: [createBinding] builds the view, then [setupDialog] runs once it exists. Its
 * view models come from Hilt's factory of the activity it opens over.
 */
abstract class BaseBindingDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Reading this before the fragment is attached throws, because requireActivity needs a host
     * activity.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    /**
     * Null before onCreateView and again after onDestroyView, so callers outside that window must
     * handle null.
     */
    var binding: VB? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun setupDialog(dialog: Dialog)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireDialog throws if the fragment is shown without a dialog.
        setupDialog(requireDialog())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view tree be released while the fragment itself
        // lives on.
        binding = null
    }
}
