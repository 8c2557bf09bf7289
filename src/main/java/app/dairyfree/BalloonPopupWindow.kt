/*
 * Keeps a bottom sheet's view binding for the life of its view, can open the sheet at full height,
 * and gives the subclass the BottomSheetDialog once the view exists.
 */
package app.dairyfree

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
 * Bottom sheet base: [inflateBinding] builds the view into [_binding], then [onDialogCreated]
 * runs once per view. A sheet that [isExpandedByDefault] opens fully expanded.
 */
abstract class BalloonPopupWindow<VB : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Null before onCreateView and after onDestroyView.
     */
    var _binding: VB? = null

    /** Set by onDialogCreated, and cleared with the view. */
    var dialogInitialized = false

    abstract fun inflateBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): VB

    abstract fun onDialogCreated(dialog: Dialog)

    /**
     * A subclass returns true to skip the collapsed state and open at full height.
     */
    open fun isExpandedByDefault(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return requireNotNull(_binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        // requireDialog throws if there is no dialog.
        val sheetDialog = requireDialog() as BottomSheetDialog
        if (isExpandedByDefault()) {
            // This is applied on each view creation, so a recreated view also opens expanded.
            sheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        if (!dialogInitialized) onDialogCreated(sheetDialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        dialogInitialized = false
    }
}
