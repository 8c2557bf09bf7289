package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import m4.a_2

/**
 * Base of the popup dialogs: [inflateBinding] builds the view; [binding] holds it, typed, while
 * the view exists.
 */
abstract class BalloonPopupWindow<VB : a_2> : DialogFragment() {

    var binding: VB? = null

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): a_2

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container) as VB
        return requireNotNull(binding).b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
