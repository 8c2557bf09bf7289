/*
 * Gives a DialogFragment a view binding: onCreateView stores what the subclass's inflateBinding
 * returns, and onDestroyView clears it before the superclass teardown, so binding is non-null only
 * while the view exists. Both overrides are final, so subclasses do their view work in
 * onViewCreated.
 */
package app.sheet2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.rating.ui.DismissListener

abstract class BaseBindingDialog<VB : ViewBinding> : DialogFragment() {

    var binding: VB? = null

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = inflateBinding(inflater, container)
        return requireNotNull(binding).root
    }

    final override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnDismissListener(DismissListener(this, 2))
    }
}
