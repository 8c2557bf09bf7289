/*
 * Shows recommended users in a list with a shimmer placeholder. Setup starts observing the view
 * model's state, then, the first time the list has no adapter, attaches a linear layout and the
 * fragment's adapter and launches the load on viewModelScope. The load ends by dispatching its
 * result on the main thread, and each state emission toggles the shimmer and submits the users to
 * the adapter.
 */
package app.base

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ShimmerListBinding
import app.sheet2.ScreenName
import com.steps.app.steps.v3.domain.model.ContextualRecommendingFollower
import gallery.ui.MultiTypeAdapter
import kotlinx.coroutines.launch

@ScreenName("UsersRecommendedDialog")
class UsersRecommendedDialog : HiltBaseFragment<ShimmerListBinding>() {

    private val viewModel: UsersRecommendedViewModel by viewModels()

    private val adapter = MultiTypeAdapter(::userClick)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ShimmerListBinding.inflate(inflater, container, false)

    override fun setupDialog(dialog: Dialog) {

        viewModel.state.asLiveData().observe(viewLifecycleOwner, ::handleState)

        // The line above has already created the view model through the lazy delegate, so the
        // arguments were available to it before the bundle is emptied.
        requireArguments().clear()

        binding!!.list.apply {
            // Inside apply, adapter resolves to the RecyclerView's own property, so this block
            // runs only while the list has no adapter yet and the load is not launched again.
            if (adapter == null) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@UsersRecommendedDialog.adapter
                isClickable = false

                // With no arguments in saved state nothing is loaded, and the shimmer stays
                // visible because the initial state has loading set to true.
                viewModel.arguments?.let { arguments ->
                    viewModel.viewModelScope.launch {
                        with(viewModel) {
                            LoadRecommendedUsersSuspend(this, arguments).invoke()
                        }
                    }
                }
            }
        }

    }

    /**
     * The shimmer is shown exactly while loading is true, and the adapter always receives the
     * current users list, which may be null.
     */
    private fun handleState(state: UsersRecommendedState) {
        binding!!.shimmer.isVisible = state.loading
        adapter.submitList(state.users)
    }

    private fun userClick(user: ContextualRecommendingFollower) {
    }

}
