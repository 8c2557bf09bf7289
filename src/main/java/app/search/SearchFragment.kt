/*
 * Shows the search panel: a text field whose IME search action asks SearchViewModel for maps, and
 * a Flexbox list driven by ExploreAdapter. The view model's LiveData feeds the loading bar, the
 * list, the query text and scroll requests, and its searchState flow opens a map for OpenMapState.
 * Item taps, clear and retry go back to the view model as events. When the view is torn down, the
 * fragment reports to its parent whether the query text was replaced.
 */
package app.search

import android.animation.AnimatorSet
import android.os.Bundle
import androidx.activity.addCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import app.binding.SearchPanelBinding
import app.category.ui.CategoryAdapter
import app.decoration.ListItemDecoration
import app.explore.model.CategorySelectionCallback
import app.explore.model.MapUiState
import app.settings2.MeasureSystemRepository
import app.sheet2.ScreenName
import app.ui.util.ViewHelpers
import app.util6.AppHelpers
import com.google.android.flexbox.FlexboxLayoutManager
import explore.ExploreAdapter
import kotlinx.coroutines.launch

@ScreenName(name = "SearchFragment")
class SearchFragment : ViewBindingHiltFragment<SearchPanelBinding>() {

    lateinit var measureSystemRepository: MeasureSystemRepository

    internal val viewModel: SearchViewModel by viewModels()

    private val adapter: ExploreAdapter by lazy { ExploreAdapter() }

    private var animator: AnimatorSet? = null

    /**
     * Becomes true once handleSearchQuery writes a different query into the field, and never
     * resets. onDestroyView sends it to the parent.
     */
    private var hasChanged = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return SearchPanelBinding.inflate(inflater, container)
    }

    override fun onDestroyView() {
        // Runs before super so that the search field still exists when the keyboard is hidden.
        whenBound {
            ViewHelpers.hideKeyboard(it.etSearch)
        }
        super.onDestroyView()
        animator?.cancel()
        // The parent reads this result under PARENT_KEY, with the flag stored at key BOOLEAN.
        parentFragmentManager.setFragmentResult(
            PARENT_KEY, bundleOf(
                BOOLEAN to hasChanged
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each observer is tied to the view lifecycle, so updates stop after onDestroyView and
        // start again for a recreated view.
        viewModel.searchingState.observe(viewLifecycleOwner, ::smartSearchLoading)
        viewModel.loadingState.observe(viewLifecycleOwner, ::handleLoading)
        viewModel.queryState.observe(viewLifecycleOwner, ::handleSearchQuery)
        viewModel.placeState.observe(viewLifecycleOwner, ::handleCategories)
        viewModel.errorState.observe(viewLifecycleOwner, ::handleAction)
        viewModel.resultsState.observe(viewLifecycleOwner, ::handleExploreInfo)

        // This scope follows the view, not the fragment, so this collection ends when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchEvents.searchState.collect { state ->
                when (state) {
                    is OpenMapState -> {
                        // This is true for left-to-right layouts and false for right-to-left ones.
                        val screenCallback =
                            resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR
                        Toaster.showMap(requireContext(), state.map, screenCallback)
                    }

                    else -> {}
                }
            }
        }

        binding.apply {
            // Returning true consumes the search action. Any other action returns false and falls
            // through to default handling.
            etSearch.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppHelpers.hideKeyboard(requireActivity(), v)
                    // shouldClear = true makes the new search replace the current results instead
                    // of adding to them.
                    viewModel.searchMaps(v.text.toString().trim(), shouldClear = true)
                    true
                } else {
                    false
                }
            }
            ViewHelpers.showKeyboard(etSearch)
            // Scrolling or dragging hides the keyboard. binding?.let skips the call when no
            // binding is present.
            AppHelpers.attachTouchListeners(
                onScrolled = {
                    binding?.let {
                        ViewHelpers.hideKeyboard(it.etSearch)
                    }
                },
                onDrag = {
                    binding?.let {
                        ViewHelpers.hideKeyboard(it.etSearch)
                    }
                },
                etSearch,
            )
        }

        // The callback is registered against the view lifecycle, so it is removed with the view.
        // While it is active, back presses reach it instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        (binding.listView.itemAnimator as? SimpleItemAnimator)?.apply {
            // With change animations off, changed rows are redrawn in place, with no cross-fade.
            supportsChangeAnimations = false
        }
        binding.listView.adapter = adapter
        binding.listView.layoutManager = FlexboxLayoutManager(context).apply {
            f1(0)
            h1(0)
            e1(0)
        }
        binding.listView.j(ListItemDecoration())

        // These listeners are properties initialised at construction, so they already exist here
        // even though they are declared lower in the file.
        adapter.setListeners(
            onCategoryClick = categoryClick,
            onPlaceClick = itemListener,
            onClearAction = onClearAction,
            onRetryAction = onRetryAction,
        )
    }

    private fun handleExploreInfo(list: List<MapUiState>) {
        adapter.items = InfoCard.combine(emptyList(), list)
        binding.listView.isVisible = true
    }

    fun smartSearchLoading(loading: Boolean) {
        // The action layout is visible only while a smart search is in progress.
        binding.actionLyt.isVisible = loading
    }

    private fun handleLoading(loading: Boolean) {
        adapter.isLoading = loading
    }

    private fun handleSearchQuery(search: String?) {
        whenBound {
            // A null query is ignored. The text is replaced only when the trimmed field differs
            // from the value, so a field holding "cafe " with the value "cafe" is left alone.
            // Either way, the cursor then moves to the end.
            search?.let { trimmed ->
                if (binding.etSearch.text.toString().trim() != trimmed) {
                    hasChanged = true
                    binding.etSearch.setText(trimmed)
                }
                binding.etSearch.setSelection(trimmed.length)
            }
        }
    }

    private fun handleCategories(itemListener: List<MapUiState>) {
    }

    private fun handleAction(action: SearchViewModel.Action?) {
        // A null action does nothing, and ScrollTop smooth-scrolls to the first row.
        action?.let { action_ ->
            when (action_) {
                is SearchViewModel.Action.ScrollTop -> binding.listView.smoothScrollToPosition(0)
            }
        }
    }

    private val itemListener = object : CategorySelectionCallback {
        override fun onItemClick(view: View?, item: MapUiState?) {
            // Each item type is sent to the view model as its matching SearchEvent. Any type not
            // listed here is ignored.
            when (item) {
                is Category -> viewModel.handle(SearchEvent.CategoryClick(item.place))
                is RecentSearchItem -> viewModel.handle(SearchEvent.RecentItemClick(item.query))
                is PopularSearchItem -> viewModel.handle(SearchEvent.PopularItemClick(item.query))

                is FavoritePlaceUi -> viewModel.handle(SearchEvent.FavoritePlaceClick(item))
                is MapPlaceUi -> viewModel.handle(SearchEvent.MapItemClick(item))
                is APlaceUi -> viewModel.handle(SearchEvent.MapAddressClick(item))
                is OneLineUi -> viewModel.handle(SearchEvent.ListAction(item))
                else -> {}
            }
        }
    }
    /**
     * The clear event is sent before the back-press event.
     */
    private val onClearAction: () -> Unit = {
        viewModel.handle(SearchEvent.OnClearSearch)
        viewModel.handle(SearchEvent.BackPress)
    }

    private val onRetryAction: () -> Unit = {
        viewModel.navigate(SearchAction.Refresh)
    }

    /**
     * This must stay below itemListener: property initialisers run in declaration order, so if it
     * were declared earlier it would receive an uninitialised listener.
     */
    private val searchConfig = CategoryAdapter(itemListener, CategoryMode.SEARCH)
    private val categoryClick = ActionLambda {
        searchConfig.submitList(it)
    }

    companion object {
        const val PARENT_KEY = "HOME_UPDATE_SLIDER"
        const val BOOLEAN = "BOOLEAN"

    }
}
