/*
 * Shows a searchable, paged list of users and lets the person using the screen open a user or
 * change admin roles. onViewCreated wires up the helpers: a scroll listener asks for further
 * pages, debounced search text goes to SearchQueryCollector, two DialogResultListener instances
 * handle dialog results, and two UserListObserver instances render view-model actions and list
 * state. These helpers read viewModel, adapterHolder and binding through this fragment. Make-admin
 * passes through a more-options dialog and then a confirm dialog before the view model acts, while
 * remove-admin acts on the more-options result alone.
 */
package app.alrevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paywall.ViewBindingFragment as BaseFragment
import app.base.ui.UserMoreOptionsDialog
import app.base.ui.UserMoreOptionsPayload
import app.binding.UserListBinding
import listeners.UserItemListener
import app.sheet2.FragmentTransactions
import app.sheet2.ScreenName
import app.ui.util.setOnDebouncedClickListener
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@ScreenName(name = "UserListFragment")
class UserListFragment : BaseFragment<UserListBinding>(), UserItemListener {

    /**
     * The one view model shared by the fragment and every helper it creates.
     */
    val viewModel by viewModels<UserListViewModel>()
    /**
     * Lazy holds a single adapter per fragment instance, so a recreated view reuses the same
     * adapter and its current list.
     */
    val adapterHolder = lazy { UserListAdapter(this) }

    /**
     * The first two values come back as RESULT_KEY in a more-options result. The third is the
     * request key of the confirm dialog.
     */
    companion object {
        val RESULT_DIALOG_BECOME_AN_ADMIN = "BECOME_AN_ADMIN_DIALOG"
        val RESULT_DIALOG_REMOVE_CURRENT_ADMIN = "REMOVE_AN_ADMIN_DIALOG"
        val RESULT_CONFIRM_BECOME_AN_ADMIN = "RESULT_CONFIRM_BECOME_AN_ADMIN"
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        UserListBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Map mode has no search, so the field is hidden there.
            etSearchAddress.isVisible = (viewModel.args !is ScreenModeMap)

            recyclerView.run {
                adapter = adapterHolder.value
                addOnScrollListener(
                    UserListScrollListener(
                        recyclerView = recyclerView,
                        fragment = this@UserListFragment,
                        linearLayoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                    )
                )
                setHasFixedSize(true)
            }

            ivBack.setOnDebouncedClickListener {
                popBackStack()
            }

            // Example: typing "ann" quickly yields one query, "ann", after 350 ms without a
            // change. Collection ends with the view's lifecycle.
            etSearchAddress.textChanges()
                .debounce(350)
                .onEach {
                    SearchQueryCollector(this@UserListFragment).collect(it)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Tied to this fragment's lifecycle, so results are delivered only while it is
            // started. Registering again for the same key replaces the earlier listener.
            parentFragmentManager.setFragmentResultListener(
                "MORE_OPTIONS_RESULT_KEY",
                this@UserListFragment,
                DialogResultListener(0, this@UserListFragment)
            )

            parentFragmentManager.setFragmentResultListener(
                RESULT_CONFIRM_BECOME_AN_ADMIN,
                this@UserListFragment,
                DialogResultListener(1, this@UserListFragment)
            )
        }

        // Kind 0 renders one-off actions; kind 1 renders list state.
        viewModel.actions
            .observe(viewLifecycleOwner, UserListObserver(0, this))

        viewModel.state
            .observe(viewLifecycleOwner, UserListObserver(1, this))
    }

    /**
     * The resultKey is stored in the payload so that DialogResultListener(0) can tell the
     * make-admin choice from the remove-admin choice.
     */
    fun showResultDialog(icon: Int, userName: String, suffix: String, resultKey: String) {
        val dialog = UserMoreOptionsDialog()
        dialog.arguments = bundleOf(
            "ARGS" to UserMoreOptionsPayload(
                icon = icon,
                userName = userName,
                suffix = suffix,
                result = resultKey
            )
        )
        FragmentTransactions().show(dialog, parentFragmentManager)
    }

    /**
     * popBackStack and navigateBack both just close the fragment.
     */
    fun popBackStack() = closeFragment()

    fun navigateBack() = closeFragment()

    override fun onDestroyView() {
        // Detaching the adapter before the view goes away stops the long-lived adapter from
        // keeping the destroyed RecyclerView.
        _binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    /** The binding while the view exists, else null. */
    val viewBinding: UserListBinding?
        get() = _binding

    /** The listener of the rows' more-options taps. */
    val menuCallback: UserItemListener
        get() = this

    /** A tapped user opens in the user slider. */
    override fun onUserClick(item: UserItem, holder: RecyclerView.ViewHolder) =
        viewModel.sendAction(OpenUserSliderAction(item.id, "user_list"))

    /** A user's more options: the make-admin or remove-admin dialog for that user. */
    override fun onMoreOptionsClick(item: UserItem, holder: RecyclerView.ViewHolder) {
        // Runs in viewModelScope, so it isn't cancelled when the view is destroyed.
        viewModel.viewModelScope.launch { showLoadedMemberDialog(viewModel, item.id) }
    }
}
