package app.country

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.sheet2.BaseFragment

/** Screen base that builds its binding with [inflate]; [binding] may be read only while the view exists. */
abstract class BindingFragment<VB : ViewBinding> : BaseFragment() {

    private var _binding: VB? = null

    val binding: VB
        get() = requireNotNull(_binding)

    abstract fun inflate(inflater: LayoutInflater, parent: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
