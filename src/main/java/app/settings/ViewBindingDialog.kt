/*
 * A bottom sheet base that holds its binding from onCreateView to onDestroyView. After
 * super.onViewCreated it stores the sheet dialog's behavior, then hands the dialog to setupDialog.
 * That order means subclasses can use both binding and behavior inside setupDialog.
 */
package app.settings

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
 * Bottom sheet base: [inflateBinding] builds the view, then [setupDialog] runs once the view
 * exists, with [behavior] set to the sheet's behavior.
 */
abstract class ViewBindingDialog<VB : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * The field is typed as ViewBinding because inflateBinding returns that base type; binding
     * casts it on read.
     */
    private var _binding: ViewBinding? = null

    /**
     * The cast is unchecked, so a binding of another type fails where the caller uses it, not
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = requireNotNull(_binding) as VB

    /**
     * Reading behavior before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var behavior: BottomSheetBehavior<*>

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    abstract fun setupDialog(dialog: Dialog)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return requireNotNull(_binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireDialog throws when the fragment has no dialog. The cast holds as long as
        // onCreateDialog still returns a BottomSheetDialog.
        val sheetDialog = requireDialog() as BottomSheetDialog
        behavior = sheetDialog.behavior
        setupDialog(sheetDialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the destroyed view tree. Reading binding then throws until
        // the next onCreateView.
        _binding = null
    }
}
