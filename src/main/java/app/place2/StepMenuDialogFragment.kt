package app.place2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import app.binding.RecyclerFrameBinding
import app.callbacks.FragmentCallback
import app.sheet2.ScreenName

@ScreenName("StepMenuDialogFragment")
class StepMenuDialogFragment : BaseBindingFragmentView<RecyclerFrameBinding>() {
    val viewModel: StepMenuViewModel by viewModels()
    /**
     * Passing a FragmentCallback selects MenuAdapter's viewType 2 constructor.
     */
    val menuClickCallback = FragmentCallback(this, 9)

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): RecyclerFrameBinding {
        return RecyclerFrameBinding.inflate(inflater, parent, false)
    }

    override val cancelOnTouchOutside = true

    override fun setupDialog(dialog: Dialog) {

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // viewLifecycleOwner stops both observers once the view is destroyed, so they never touch
        // a stale binding.
        viewModel.state.asLiveData().observe(viewLifecycleOwner, Observer(::initAdapter))
        viewModel.actions.asLiveData().observe(viewLifecycleOwner, Observer(::handleAction))

    }

    private fun initAdapter(menuState: State) {
        // A null list keeps the current adapter. Each non-null state builds a new adapter.
        if (menuState.menuList != null) {
            binding.recyclerView.adapter = MenuAdapter(menuState.menuList, menuClickCallback)
        }
    }

    /**
     * Received actions are currently ignored.
     */
    private fun handleAction(action: Any) {

    }
}
