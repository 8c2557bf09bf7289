/*
 * Keeps a bottom sheet's view binding for the life of its view, and hands the dialog to the
 * subclass for setup once the view is built.
 */
package app.createpost

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet base: [inflateBinding] builds the view, then [setupDialog] runs while
 * [dialogReady] is false, once per view.
 */
abstract class HomeAnalyticsHolder<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: VB? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding: VB
        get() = requireNotNull(_binding)

    var dialogReady = false

    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): VB

    abstract fun setupDialog(dialog: Dialog)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireDialog throws when the fragment is not shown as a dialog, so this sheet must be
        // shown as one.
        if (!dialogReady) setupDialog(requireDialog())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Resetting the flag lets the next view run setupDialog again.
        dialogReady = false
    }
}
