/*
 * Shows a search panel for maps: the user types a query, SearchViewModel searches, and the results
 * fill a list. Picking a result either opens a map or hands the result back to the screen below.
 * State flows from the view model's LiveData into the handlers below, and each handler writes one
 * part of the binding. Typing, keyboard actions and list taps flow back through listener objects
 * built with this fragment.
 */
package app.mapsearch.ui

import android.animation.AnimatorSet
import android.os.Bundle
import androidx.activity.addCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.SearchPanelBinding
import app.decoration.ListItemDecoration
import explore.ExploreAdapter
import app.util5.AppUtils.listenFragmentResult
import app.listeners.LoggingCompleteListener
import app.logging.Logger2
import app.settings2.MeasureSystemRepository
import app.jalvaria.MixedTaskAdapter
import app.search.ErrorState
import app.search.OpenMapState
import app.search.ReturnResultState
import app.search.SearchViewModel
import app.search.ViewBindingHiltFragment
import app.sheet2.ScreenName
import app.ui.util.ViewHelpers
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.launch
import maphelpers.createMapFragment

@AndroidEntryPoint
@ScreenName("MapSearchFragment")
class MapSearchFragment : ViewBindingHiltFragment<SearchPanelBinding>() {
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SearchPanelBinding =
        SearchPanelBinding.inflate(inflater, container, false)

    private var loadingAnimator: AnimatorSet? = null

    @Inject
    lateinit var mapHelper: MeasureSystemRepository

    val viewModel: SearchViewModel by viewModels()

    /**
     * Created on first use in onViewCreated, after Hilt has injected mapHelper; reading it before
     * injection would hit an uninitialized lateinit.
     */
    private val adapter by lazy {
        ExploreAdapter(mapHelper.getMeasureSystem())
    }

    internal val screenCallbacks = ScreenCallbacks(this)

    private val eventListener = MixedTaskAdapter(this, 9)

    private val userCallback = ScreenCallbacks(this)

    override fun onDestroyView() {
        // Runs before super.onDestroyView, ahead of the base class's own view teardown.
        whenBound(MapSearchTask(this, 1))
        super.onDestroyView()
        loadingAnimator?.let { ta -> ta.cancel() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // and a recreated view gets fresh observers.
        viewModel.mapState.observe(
            /* owner = */ viewLifecycleOwner,
            /* onChanged = */ ::handleMap
        )

        viewModel.loadingState.observe(viewLifecycleOwner, ::showLoading)
        viewModel.queryState.observe(viewLifecycleOwner, ::handleSearchQuery)
        viewModel.resultsState.observe(viewLifecycleOwner, adapter::submitList)
        viewModel.searchingState.observe(viewLifecycleOwner, ::handleSmartSearchLoading)
        viewModel.errorState.observe(viewLifecycleOwner, ::handleAction)

        val layoutManager = LinearLayoutManager(requireContext())
        binding!!.listView.layoutManager = layoutManager
        binding!!.listView.addItemDecoration(ListItemDecoration())

        // Change animations are turned off after this, so an item updated by submitList is redrawn
        // in place instead of cross-fading.
        binding!!.listView.adapter = adapter

        (binding!!.listView.itemAnimator as? SimpleItemAnimator)?.let { simpleItemAnimator ->
            simpleItemAnimator.supportsChangeAnimations = false
        }

        adapter.setListeners(
            searchListener = eventListener,
            filterListener = userCallback,
        )

        // Launched in the fragment's lifecycleScope, not the view's, and searchTextSync waits
        // until the fragment is started before reading the field.
        lifecycleScope.launch {
            searchTextSync()
        }

        binding!!.etSearch.setOnEditorActionListener(EditorActionHandler(this, 0))
        // The keyboard opens on the search field as soon as the panel is shown.
        ViewHelpers.showKeyboard(binding!!.etSearch)
        Logger2.watchText(
            LoggingCompleteListener(7),
            ScreenCallbacks(this), binding!!.etSearch, true,
        )

        // Registered with this fragment as lifecycle owner, so the callback is dropped when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = ScreenCallbacks(this))

        listenFragmentResult(this, "CONFIRMATION_DIALOG_FLAG", ConfirmationResultListener(this, 0))
    }

    /** The map searched in names the results' label. */
    fun handleMap(map: StMap?) {
        // A null map clears the label.
        binding!!.labelView.text = map?.name
    }

    fun showLoading(loading: Boolean) {
        binding!!.progressView.isVisible = loading
    }

    /** Shows the query the view model holds, leaving the field alone while it already shows it. */
    fun handleSearchQuery(query: String) {
        val etSearch = binding!!.etSearch
        // If the field already holds the query, nothing is touched. A new query such as "cafe"
        // replaces the text, and setSelection moves the cursor to 4, the end of that text.
        if (etSearch.text.toString() != query) {
            etSearch.setText(query)
            etSearch.setSelection(query.length)
        }
    }

    fun handleSmartSearchLoading(loading: Boolean) {
        binding!!.animationView.isVisible = loading
    }

    /**
     * An error is shown; a picked map opens; any other picked result goes back to the map below
     * under "map_search_request", and the search closes.
     */
    fun handleAction(action: Any) {
        when (action) {
            is ErrorState -> showError(action.error)
            is OpenMapState -> activityFragment.replaceFragment(createMapFragment(action.map), parentFragmentManager)
            is ReturnResultState -> {
                // The result is set before closeFragment, so it is posted to the parent manager
                // while this fragment is still attached; action types not listed are ignored.
                parentFragmentManager.setFragmentResult("map_search_request", action.bundle)
                closeFragment()
            }
        }
    }

    fun setMapViewVisible(visible: Boolean) {
        // The list is the inverse of the map: visible true hides the list, and false shows it.
        binding!!.listView.isVisible = !visible
    }
}
