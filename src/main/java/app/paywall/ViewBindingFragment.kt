package app.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.mapedit.HiltDialogFragment

/**
 * Screen base that builds its binding with [createBinding]. [binding] may be read only while the
 * view exists; [_binding] is null outside it.
 */
abstract class ViewBindingFragment<VB : ViewBinding> : HiltDialogFragment() {

    var _binding: VB? = null

    val binding: VB
        get() = requireNotNull(_binding)

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
