/*
 * Screen for searching and picking a category. It inflates its layout into an OpenMapEvent binding
 * and shows SectionItem rows from SearchCategoryViewModel in a wrapping flexbox list. Taps on a
 * row go to the view model. It observes the view model's state and action streams for the view's
 * lifetime. Each State replaces the list, and a FinishSearchWithCategory action or a back press
 * pops this fragment off the parent back stack.
 */
package app.search.categories

import app.sheet2.ScreenName
import app.binding.OpenMapEvent
import app.util.attachTouchListeners
import android.os.Bundle
import androidx.activity.addCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayoutManager
import com.steps.app.steps.v3.ui.views.LinearProgressView
import kotlinx.coroutines.launch

@ScreenName(name = "SearchCategoryFragment")
class SearchCategoryFragment : PreferencesLock<OpenMapEvent>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): OpenMapEvent {
        // The layout is inflated without attaching it. Each required child is then looked up in
        // turn, and the first one that is missing aborts binding.
        val view = inflater.inflate(2131558522, container, false)
        // Tracks the view id being looked up, reported if it is missing
        var id = 2131361992
        val searchLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361992)
        if (searchLayout != null) {
            val root = view as ConstraintLayout
            id = 2131362143
            val etSearch = ViewBindings.findChildViewById<EditText>(view, 2131362143)
            if (etSearch != null) {
                id = 2131362459
                val progress = ViewBindings.findChildViewById<LinearProgressView>(view, 2131362459)
                if (progress != null) {
                    id = 2131362663
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362663)
                    if (recyclerView != null) {
                        id = 2131362853
                        // Both text views must be present, but neither is kept in the binding.
                        if (ViewBindings.findChildViewById<TextView>(view, 2131362853) != null) {
                            id = 2131362940
                            if (ViewBindings.findChildViewById<TextView>(view, 2131362940) != null) {
                                return OpenMapEvent(root, searchLayout, etSearch, progress, recyclerView)
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails. Because id holds the last id tried, the message names the
        // first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private val viewModel by viewModels<SearchCategoryViewModel>()

    /**
     * Lazy, so one adapter is built per fragment instance and reused when the view is recreated.
     * Each tap on a row goes to onCategoryClicked.
     */
    private val adapter by lazy {
        CategoriesAdapter {
            viewModel.onCategoryClicked(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Focus is requested once when the view is created, so the search field is active on
            // entry.
            binding.etSearch.requestFocus()
        }

        attachTouchListeners(
            { binding.etSearch.requestFocus() },
            { binding.etSearch.clearFocus() },
            binding.etSearch,
        )
        // Returning true consumes every editor action, so pressing the keyboard action only clears
        // focus and goes no further.
        binding.etSearch.setOnEditorActionListener { textView, _, _ ->
            textView.clearFocus()
            true
        }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // While it is active, back pops this fragment instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }

        // Handle recycler view
        with(binding.recyclerView) {
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            // With change animations turned off above, updated rows rebind without a cross-fade.
            // The flexbox manager wraps rows onto new lines as width runs out.
            layoutManager = FlexboxLayoutManager(requireContext())
            adapter = this@SearchCategoryFragment.adapter
        }

        // Both streams are observed with the view lifecycle, so delivery stops when the view is
        // destroyed and resumes for a new view.
        viewModel.state.asLiveData().observe(viewLifecycleOwner, this::handleState)
        viewModel.actions.asLiveData().observe(viewLifecycleOwner, ::handleAction)
    }

    private fun handleState(state: State) {
        // The whole list is replaced on every state. A null renderData is passed straight through.
        adapter.submitList(state.renderData)
    }

    private fun handleAction(action: Action) {
        // Only FinishSearchWithCategory is handled, and its categories are not read here. Error
        // and any other action is ignored.
        when (action) {
            is FinishSearchWithCategory -> parentFragmentManager.popBackStack()
            else -> Unit
        }
    }
}
