/*
 * Shows the place view model's menu list and hands a chosen entry back to the parent. Each state
 * with a non-null menuList gets a fresh MenuAdapter tied to menuClickCallback, so
 * ItemClickListener's action 1 finds this fragment as the callback's owner and sends the id to
 * viewModel. Whatever viewModel emits on actions is posted as a fragment result, and then the
 * dialog is dismissed.
 */
package app.place2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import app.binding.RecyclerFrameBinding
import app.callbacks.FragmentCallback
import app.sheet2.ScreenName
import app.place2.PlaceViewModel as StepMenuViewModel

@ScreenName("StepMenuDialogFragment")
class StepMenuDialogFragment : BaseHiltFragmentView<RecyclerFrameBinding>() {
    val viewModel: StepMenuViewModel by viewModels()
    /**
     * Its owner is this fragment, which ItemClickListener's action 1 looks for.
     */
    val menuClickCallback = FragmentCallback(this, 9)

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): RecyclerFrameBinding {
        return RecyclerFrameBinding.inflate(inflater, parent)
    }

    val cancelOnTouchOutside = true

    override fun setupDialog(dialog: Dialog) {

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both streams are observed on the view lifecycle, so updates stop once the view is
        // destroyed.
        viewModel.state.asLiveData().observe(viewLifecycleOwner, Observer(::initAdapter))
        viewModel.actions.asLiveData().observe(viewLifecycleOwner, Observer(::handleAction))

    }

    private fun initAdapter(menuState: State) {
        if (menuState.menuList != null) {
            binding!!.listView.adapter = MenuAdapter(menuState.menuList, menuClickCallback)
        }
    }

    /**
     * A chosen entry's id goes back to the place profile under STEP_MENU_CLICKABLE_KEY, and the menu closes.
     */
    private fun handleAction(action: Any) {
        parentFragmentManager.setFragmentResult("STEP_MENU_CLICKABLE_KEY", bundleOf("PRIMITIVE" to action))
        dismiss()
    }
}
