/*
 * Dialog fragment base that holds its view binding only while the fragment's view exists.
 */
package app.accesspermission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/** Base of the permission balloons: [createBinding] builds the view, read as [binding] while it exists. */
abstract class BalloonPopupWindow<VB : ViewBinding> : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: VB? = null

    /**
     * Throws IllegalArgumentException if read before the view is created or after it is destroyed.
     */
    val binding: VB
        get() = requireNotNull(_binding)

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is torn down, so the fragment does not keep the destroyed view
        // hierarchy.
        _binding = null
    }
}
