/*
 * Runs a search screen whose text field and result list stay in step with MapSearchViewModel,
 * which is imported as RecommendSearchViewModel. onViewCreated wires the LiveData observers first,
 * then the list adapter, then the search field and back handling, and last a fragment-result
 * listener. Query text from the model is written back to the field only when it differs, and
 * results are filtered to Search items before they are submitted. A ReturnToFragment event closes
 * the screen. The adapter belongs to the fragment rather than its view, so the data observer
 * registered on it is removed in onDestroyView.
 */
package app.map.search

import android.os.Bundle
import androidx.activity.addCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.ActivityRepository
import app.decoration.ItemSpacing
import app.image.ObserverDispatcher
import app.mapsearch.ui.EditorActionHandler
import app.map.search.MapSearchViewModel as RecommendSearchViewModel
import app.mapsearch.ui.ResultHandler
import app.search.adapter.SearchResultAdapter
import app.settings2.MeasureSystemRepository
import app.sheet2.BaseBindingFragment
import app.sheet2.ScreenName
import app.splash.TaggedDispatcher
import app.ui.util.ViewHelpers
import app.units.UnitsPreference
import app.util5.AppUtils
import app.util6.AppHelpers
import com.steps.app.steps.v3.ui.model.search.Search
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
@ScreenName(name = "RecommendSearchFragment")
class RecommendSearchFragment : BaseBindingFragment<ActivityRepository>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var viewModelFactory: MeasureSystemRepository

    val viewModel: RecommendSearchViewModel by viewModels()

    private val adapterHelper = UnitsPreference(this)

    /**
     * Built on first use, which comes after injection has set viewModelFactory; it lives as long
     * as the fragment, so later views reuse it.
     */
    private val adapter by lazy {
        SearchResultAdapter(viewModelFactory.getMeasureSystem(), adapterHelper)
    }

    /**
     * Held so onDestroyView can unregister it; it is null before setupAdapter runs and after the
     * view is destroyed.
     */
    private var dataObserver: RecyclerView.AdapterDataObserver? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ActivityRepository.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupAdapter()
        setupSearch()
        setupListeners()
    }

    private fun setupObservers() {
        viewModel.queryText.observe(viewLifecycleOwner, ::handleSearchQuery)

        viewModel.searchResults.observe(viewLifecycleOwner, ::setData)

        viewModel.events.observe(viewLifecycleOwner, ::handleAction)
    }

    private fun setupAdapter() {
        val layoutManager = LinearLayoutManager(context).apply {
            l1(RecyclerView.VERTICAL)
        }
        with(binding!!.recyclerView) {
            this.layoutManager = layoutManager
            isNestedScrollingEnabled = true
            this.adapter = this@RecommendSearchFragment.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            j(ItemSpacing())
        }
        val observer = ObserverDispatcher(this, 2)
        dataObserver = observer
        // Registered on each view creation and removed in onDestroyView, so recreated views do not
        // stack observers on the shared adapter.
        adapter.registerAdapterDataObserver(observer)
    }

    override fun onDestroyView() {
        dataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        dataObserver = null
        super.onDestroyView()
    }

    private fun setupSearch() {
        // Hands the search field's text state to the view model once the fragment is started.
        lifecycleScope.launch {
            lifecycle.withStarted {
                val queryText = AppHelpers.bindTextState(binding!!.etSearch)
                viewModel.onTextChanged(queryText)
            }
        }

        binding!!.apply {
            etSearch.setOnEditorActionListener(
                EditorActionHandler(this@RecommendSearchFragment, 5)
            )
            ViewHelpers.showKeyboard(etSearch)
            AppHelpers.attachTouchListeners(
                TaggedDispatcher(3),
                SearchFocusListener(this@RecommendSearchFragment),
                etSearch,
            )

            // Tied to viewLifecycleOwner, so the back callback is removed when the view is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressed = SearchFocusListener(this@RecommendSearchFragment)
            )
        }
    }

    private fun setupListeners() {
        // Only results set under the RECOMMENDATIONS_REQUEST key reach ResultHandler; results sent
        // under any other key go unheard.
        AppUtils.listenFragmentResult(
            this,
            "RECOMMENDATIONS_REQUEST",
            ResultHandler(this, 7)
        )
    }

    private fun handleSearchQuery(query: String) {
        val etSearch = binding!!.etSearch
        // Skips the write when the field already shows the query, so the user's own typing is not
        // reset. For example, typing "ca" publishes "ca", which equals the field and is ignored.
        if (etSearch.text.toString() != query) {
            etSearch.setText(query)
            // Puts the cursor after the new text, for example at index 3 for "cat".
            etSearch.setSelection(query.length)
        }
    }

    private fun setData(data: List<Any>) {
        // Elements that are not Search are dropped, and an empty list clears the results.
        adapter.submitList(data.filterIsInstance<Search>())
    }

    private fun handleAction(action: RecommendSearchViewModel.Action) {
        // Any other action, such as Error or OpenRecommendations, is ignored here.
        if (action is ReturnToFragment) {
            closeFragment()
        }
    }

    /**
     * Must be called only while the view exists; it returns true once the field holds at least one
     * character.
     */
    fun hasSearchText(): Boolean = binding!!.etSearch.text.length > 0

    /** Runs [action] while the view exists (the results' data observer hands its scroll here). */
    fun runAction(action: () -> Any?) = whenBound { action() }
}
