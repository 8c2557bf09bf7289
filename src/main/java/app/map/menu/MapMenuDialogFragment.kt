/*
 * A dialog that reads an object id and two flags from its arguments, has MapMenuViewModel build
 * the menu for that object, and shows each menu state it emits in the binding's list through a
 * MenuAdapter.
 */
package app.map.menu

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.binding.RecyclerFrameBinding
import app.place2.MenuAdapter
import app.sheet2.ScreenName
import app.support.DispatchingCallback
import kotlinx.coroutines.launch

@ScreenName(name = "MapMenuDialogFragment")
class MapMenuDialogFragment : BaseBindingDialogFragment<RecyclerFrameBinding>() {
    private val viewModel : MapMenuViewModel by viewModels()
    private val callback = DispatchingCallback(this, 18)
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerFrameBinding {
        return RecyclerFrameBinding.inflate(inflater, container)
    }

    override fun setupDialog(dialog: Dialog) {
        val objectId = arguments?.getString("OBJECT_ID")
        // Flags missing from the arguments, or missing arguments, count as false.
        val showGfItem = arguments?.getBoolean("BOOLEAN") ?: false
        val isManageSubscription = arguments?.getBoolean("IS_MANAGE_SUBSCRIPTION") ?: false
        // With no id nothing is loaded, so the state keeps its null menuList and the list stays
        // empty.
        objectId?.let {
            // Runs in the view model's scope, so loading is not cancelled when the dialog's view
            // is torn down.
            viewModel.viewModelScope.launch { viewModel.loadMenuItems(it, isManageSubscription, showGfItem)
            }
        }
        // Cleared after reading, so a later call to setupDialog finds no id and starts no second
        // load.
        arguments?.clear()
        // Tied to the view lifecycle; each emitted state replaces the adapter.
        viewModel.state.asLiveData().observe(viewLifecycleOwner, ::initAdapter)
    }

    /** A listed state fills the menu; a tapped item goes to [callback]. */
    private fun initAdapter(state: MapMenuViewModel.State) {
        state.menuList?.let { binding?.listView?.adapter = MenuAdapter(it, callback) }
    }


}
