package mapsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchBarBinding
import app.presenter.SearchPresenter
import androidx.work.WorkManager as PlaceLookupResult
import app.sheet2.ScreenName
import app.paywall.ViewBindingFragment as BaseBindingFragment
import app.util6.AppHelpers.Companion.bindTextState
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setOnThrottledClickListener
import app.explore.model.PinScrollListener
import app.mapsearch.ui.EditorActionHandler
import mapsearch.MapSearchViewModel as SearchByLocationViewModel
import com.steps.app.steps.R
import decoration.DividerDecoration
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.recommendation.RecommendBottomSheetDialog
import app.sheet2.FragmentTransactions
import com.steps.app.steps.v3.ui.model.search.Search

@ScreenName(name = "SearchByLocationFragment")
class SearchByLocationFragment : BaseBindingFragment<SearchBarBinding>() {

    val viewModel by viewModels<SearchByLocationViewModel>()

    var helper: PlaceLookupResult? = null


    /**
     * Inflates the layout for the fragment and returns an instance of the [SearchBarBinding] class.
     *
     * @param inflater The [LayoutInflater] object that can be used to inflate views.
     * @param container The parent view that the fragment's UI should be attached to. The fragment
     * should not add the view itself, but this can be used to generate the LayoutParams of the view.
     * @return The inflated binding for this fragment.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = SearchBarBinding.inflate(inflater, container, false)

    /**
     * The adapter used to display the search results in the RecyclerView.
     */
    private val adapter by lazy { SearchResultsAdapter(SearchPresenter(this)) }

    /**
     * Called after the view has been created. Initializes the view and sets up listeners for focus change.
     *
     * @param view The view that was created.
     * @param savedInstanceState The saved instance state of the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the RecyclerView and its adapter
        binding.rvResults.apply {
            // Set the linear layout manager for the RecyclerView
            layoutManager = LinearLayoutManager(requireContext())

            // Add a divider decoration to the RecyclerView
            this.addItemDecoration(
                DividerDecoration(
                    requireContext(),
                    R.drawable.divider_transparent_24dp,
                    drawLast = true,
                    drawTopOfFirst = true
                )
            )

            // Set the adapter for the RecyclerView
            adapter = this@SearchByLocationFragment.adapter

            // Add a scroll listener to the RecyclerView to handle scrolling events
            addOnScrollListener(PinScrollListener(this@SearchByLocationFragment))
        }

        // Once the fragment is started, pass the search text changes to the view model
        lifecycleScope.launch {
            // withStarted waits until the fragment is at least STARTED and then runs the block
            // once. lifecycleScope belongs to the fragment, not its view.
            withStarted {
                viewModel.processSearchQuery(bindTextState(binding.etSearch))
            }
        }

        // Set a focus change listener on the search EditText
        binding.etSearch.onFocusChangeListener = FocusChangeHandler(this, 0)

        // Set click listeners on the close and add views
        with(binding) {
            // Close uses a debounced click listener, while add uses a throttled one.
            ivClose.setOnDebouncedClickListener(ClickHandler(this@SearchByLocationFragment, 0))
            // Add shows the create-place panel and its progress before the query text is handed to
            // the view model.
            tvAdd.setOnThrottledClickListener(ClickHandler(this@SearchByLocationFragment, 1))
        }

        // Set editor action listener
        binding.etSearch.setOnEditorActionListener(EditorActionHandler(this, 4))

        with(binding.tvSubtitle) {
            // This is worked out once, at view creation. The adapter is a lazy fragment property,
            // so it keeps its list when the view is rebuilt, and itemCount can be above zero here.
            // Whitespace-only text counts as no text.
            visibility = if (adapter.itemCount > 0 && !hasSearchText()) View.VISIBLE else View.GONE
        }

        // Observe the view model state
        viewModel.run {
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
            // A rebuilt view registers fresh ones without stacking duplicates.
            isLoading.observe(viewLifecycleOwner, ::showLoading)
            selectedPlace.observe(viewLifecycleOwner, ::handleSearchQuery)
            currentQuery.observe(viewLifecycleOwner, ::handleSearchContext)
            suggestedPlaces.observe(viewLifecycleOwner, ::handleSearchResults)
            location.observe(viewLifecycleOwner, ::handleAddress)
            events.observe(viewLifecycleOwner, ::handleAction)
        }
    }

    /** The lookup's progress shows while suggestions or a place load. */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) binding.progress.show() else binding.progress.hide()
    }

    /** A selected place's title goes into the search field. */
    private fun handleSearchQuery(place: Any?) {
        (place as? Search)?.title?.let(binding.etSearch::setText)
    }

    /** Only a place search for saving offers to add a place that is not found. */
    private fun handleSearchContext(kind: ResponseKind) {
        binding.tvAdd.visibility = if (kind == ResponseKind.SAVE) View.VISIBLE else View.GONE
    }

    /** The suggestions replace the list; the subtitle shows beside them only while nothing is typed. */
    private fun handleSearchResults(results: List<Any>) {
        adapter.submitList(results.filterIsInstance<Search>())
        binding.tvSubtitle.visibility = if (results.isNotEmpty() && !hasSearchText()) View.VISIBLE else View.GONE
    }

    /** The place the search is around, as the subtitle. */
    private fun handleAddress(address: String) {
        binding.tvSubtitle.text = address
    }

    /**
     * A card to save is loaded fresh and handed back to the opener (ReturnFromSave); a card to
     * recommend opens the recommendations sheet; an error is shown. Each ends the create-place
     * progress.
     */
    private fun handleAction(action: SearchAction) {
        setCreatePlaceVisible(false)
        when (action) {
            is SavePinCard -> viewModel.viewModelScope.launch { viewModel.loadPlaceCard(action.mapPinCard) }
            is ReturnFromSave -> {
                parentFragmentManager.setFragmentResult("CREATE_PLACE_REQUEST", bundleOf("MAP_PIN_CARD" to action.mapPinCard))
                closeFragment()
            }
            is OpenRecommendation -> FragmentTransactions().addFragment(
                RecommendBottomSheetDialog().apply { arguments = bundleOf("ARGS" to action.data) }, parentFragmentManager
            )
            is Error -> showError(action.error)
        }
    }

    /**
     * Checks if there is any search text entered in the EditText view.
     *
     * @return True if there is search text, false otherwise.
     */
    private fun hasSearchText() = binding.etSearch.text.trim().isNotEmpty()

    /**
     * Sets the visibility of the create place view.
     *
     * @param visible True if the create place view should be visible, false otherwise.
     */
    fun setCreatePlaceVisible(visible: Boolean) {
        // The panel's visibility and the progress indicator always change together.
        binding.flCreatePlace.visibility = when (visible) {
            true -> View.VISIBLE; else -> View.GONE
        }
        // Progress is shown only while the create-place panel is visible.
        if (visible) binding.progress.show()
        else binding.progress.hide()
    }

}
