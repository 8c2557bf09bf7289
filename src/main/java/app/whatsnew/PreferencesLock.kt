/*
 * Manages the view binding's lifetime for bottom sheets. onCreateView inflates through the
 * subclass and keeps the binding, onViewCreated expands a full-screen sheet before handing the
 * dialog to setupDialog, and onDestroyView drops the binding, so binding is readable only between
 * those two calls.
 */
package app.whatsnew

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet base: [inflateBinding] builds the view, then [setupDialog] runs once it exists.
 * A sheet that [isFullScreen] opens fully expanded.
 */
abstract class PreferencesLock<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: VB? = null

    /**
     * Throws IllegalArgumentException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    val binding: VB
        get() = requireNotNull(_binding)

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun setupDialog(dialog: Dialog)

    open fun isFullScreen(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sheetDialog = requireDialog() as BottomSheetDialog
        if (isFullScreen()) {
            sheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dragging the sheet down hides it instead of stopping at the
            // collapsed height.
            sheetDialog.behavior.skipCollapsed = true
        }
        setupDialog(sheetDialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
