/*
 * Shows a scrolling list of place cards for a map area and keeps it in step with two view models.
 * On view creation it reads a CardListParam from the arguments. For a new area it asks the
 * parent-scoped PlacesListViewModel to load places for that bounding box and clears the arguments.
 * It sets up the RecyclerView once, reporting touches and changes of the first visible card to the
 * activity-scoped MapViewModel. Observers then route loading flags, the search-bar address, place
 * items and scroll-to-top actions into the views.
 */
package app.ui.map

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.CardListBinding
import app.explore.model.CallbackDispatcher
import app.explore.model.MapViewModel
import app.explore.slider.ExploreScrollListener
import app.map2.CategoryFilter
import app.map2.PlacesListParams
import app.map2.PlacesListViewModel
import app.search.MapFeedBridge
import app.sheet2.ScreenName
import app.touch.RecyclerViewTouchObserver
import app.ui.util.setOnDebouncedClickListener
import app.util5.AppUtils
import com.steps.app.steps.v3.ui.scenes.home.RecommendationLoadingWrapper
import com.steps.app.steps.v3.ui.scenes.home.SearchBarModel

@ScreenName(name = "CardListFragment")
class CardListFragment : BaseFragment<CardListBinding>() {
    /**
     * Scoped to the parent fragment, so this instance is shared with the parent and outlives this
     * fragment's views.
     */
    val recommendationViewModel: PlacesListViewModel by viewModels({ requireParentFragment() })
    /**
     * Activity-scoped, so the loading flags, search bar and card-scroll events are shared across
     * the activity's fragments.
     */
    private val placesListViewModel: MapViewModel by activityViewModels()
    private val cardsCallback = CallbackDispatcher(this@CardListFragment)

    /**
     * Built on first access and then kept for the fragment's lifetime, so a recreated view reuses
     * the same adapter.
     */
    private val stepsAdapterLazy = lazy {
        PinCardAdapter(cardsCallback)
    }
    private val stepsAdapter by stepsAdapterLazy
    /**
     * Compared with the incoming argument through equality, so an equal area is not requested
     * twice.
     */
    var lastParams = CardListParam()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CardListBinding = CardListBinding.
        inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast with as? turns a missing or differently typed "OBJECT" argument into null,
        // which skips the load.
        val params = arguments?.getParcelable<Parcelable>("OBJECT") as? CardListParam
        // Arguments are consumed once, so the same area is not loaded again
        if (params != null && lastParams!=params) {
            lastParams = params
            // The single category is wrapped in a CategoryFilter, and the categories list is
            // always empty here.
            recommendationViewModel.loadRecommendation(PlacesListParams(southWestLat = params.southWest.latitude ,
                southWestLong = params.southWest.longitude , northEastLat = params.northEast.latitude ,
                northEastLong = params.northEast.longitude ,
                category = CategoryFilter(params.category),
                categories =  emptyList()))
            arguments?.clear()
        }


        binding.rvStepsList.apply {
            // Setup runs only while the list has no adapter, so the scroll and touch listeners are
            // not stacked on the same RecyclerView.
            if (adapter == null) {
                val manager = LinearLayoutManager(requireContext())
                layoutManager = manager
                adapter = stepsAdapter
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                RecyclerViewTouchObserver(binding.rvStepsList) { placesListViewModel.onListTouched() }

                addOnScrollListener(ExploreScrollListener(manager, fragment = this@CardListFragment))

                // Starts at 0, so no report is sent until the first visible card moves off index
                // 0.
                var lastVisiblePosition = 0
                val onScrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val firstVisiblePosition = manager.findFirstVisibleItemPosition()
                        // If the first visible card goes from 0 to 3, one report of 3 is sent;
                        // further scroll ticks that stay at 3 are ignored.
                        if (firstVisiblePosition != RecyclerView.NO_POSITION && firstVisiblePosition != lastVisiblePosition) {
                            lastVisiblePosition = firstVisiblePosition
                            placesListViewModel.onCardScrolled(firstVisiblePosition)
                        }
                    }
                }

                addOnScrollListener(onScrollListener)
            }
        }


        binding.tvSearch.setOnDebouncedClickListener {
            // Passes the last address emitted, or null if the search bar model has not emitted
            // yet.
            MapFeedBridge.requestSearch(this, placesListViewModel.searchBarModel.value?.address)
        }

        placesListViewModel.isLoading.observe(viewLifecycleOwner) { showLoading(it) }
        placesListViewModel.searchBarModel.observe(viewLifecycleOwner) { updateSearchBar(it) }
        // This and isLoading drive the same loading view, so whichever emits last decides its
        // visibility.
        placesListViewModel.recommendationLoading.observe(viewLifecycleOwner) { handleRecommendationLoading(it) }
        recommendationViewModel.state.asLiveData().observe(viewLifecycleOwner) { handlePlaces(it) }
        recommendationViewModel.actions.asLiveData().observe(viewLifecycleOwner) { handlePlacesListAction(it) }
        placesListViewModel.loadData()
       // The callback ignores both of its arguments and just scrolls the list back to the first
       // card.
       AppUtils.sendFragmentResult(this, "LIST_VIEW_KEY") { _, _ -> binding.rvStepsList.scrollToPosition(0) }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.loading.root.isVisible = isLoading
    }

    private fun updateSearchBar(model: SearchBarModel) {
        binding.tvSearch.text = model.address
    }

    private fun handleRecommendationLoading(wrapper: RecommendationLoadingWrapper) {
        showLoading(wrapper.isLoading)
    }

    private fun handlePlaces(state: PlacesListViewModel.State) {
        // The adapter compares the new items with its current list and updates only the rows that
        // differ.
        stepsAdapter.submitList(state.items)
    }

    private fun handlePlacesListAction(action: PlacesListViewModel.Action) {
        if (action is PlacesListViewModel.Action.ScrollToTop) {
            binding.rvStepsList.scrollToPosition(0)
        }
    }

    companion object{
        const val INITIAL_STATE = 0
    }
}
