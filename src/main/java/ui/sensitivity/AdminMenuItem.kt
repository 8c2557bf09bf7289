package ui.sensitivity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.sheet2.BaseFragment
import app.sheet2.FragmentTransactions

/** Questionnaire screen base that builds its binding with [createBinding]; [binding] may be read while the view exists. */
abstract class AdminMenuItem<VB : ViewBinding> : BaseFragment() {

    private var _binding: VB? = null

    val binding: VB
        get() = requireNotNull(_binding)

    /** No Hilt entry point injects it: the screen transactions, as the app's provider builds them. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityFragment = FragmentTransactions()
    }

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

/** The screen transactions that the fragment was given (its activityFragment). */
internal fun BaseFragment.getActivityFragment() = activityFragment
