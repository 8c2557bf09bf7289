package app.search.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.sheet2.BaseFragment

/** Screen base that builds its binding with [inflateBinding]; [binding] may be read while the view exists. */
abstract class PreferencesLock<VB : ViewBinding> : BaseFragment() {

    private var _binding: VB? = null

    val binding: VB
        get() = requireNotNull(_binding)

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
