package app.userprofile.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.sheet2.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet base that builds its binding with [createBinding]. The sheet can be dragged down
 * to close only when [allowsSwipeToDismiss].
 */
abstract class BindingFragment<VB : ViewBinding> : BaseBottomSheetDialogFragment() {

    private var _binding: VB? = null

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
        _binding = null
    }
}
