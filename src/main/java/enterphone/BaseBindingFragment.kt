package enterphone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.sheet2.BaseFragment
import app.sheet2.FragmentTransactions

/** Screen base that builds its binding with [inflateBinding]; [binding] may be read only while the view exists. */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment() {

    private var _binding: VB? = null

    val binding: VB
        get() = requireNotNull(_binding)

    /** Opens the screens this one leads to. */
    val navigator: FragmentTransactions
        get() = activityFragment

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

/** Shows [fragment] in place of the current screen, on the back stack. */
fun FragmentTransactions.showFragment(fragment: Fragment, fragmentManager: FragmentManager) =
    replaceFragment(fragment, fragmentManager)
