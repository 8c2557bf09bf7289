package gallery.folders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet base that builds its binding with [createBinding]; the sheet can be dragged when
 * [isDraggable] and closed by a tap outside or back when [isDismissible].
 */
abstract class BaseBottomSheet<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: VB? = null

    val binding: VB
        get() = requireNotNull(_binding)

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): VB

    abstract fun isDraggable(): Boolean

    abstract fun isDismissible(): Boolean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = isDraggable()
        isCancelable = isDismissible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
