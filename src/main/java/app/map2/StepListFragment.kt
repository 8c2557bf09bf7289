/*
 * Shows an adapter-backed list for an area of a map, with a search field on top. onViewCreated
 * takes a StepListParam from the arguments, then clears them, or else from saved state. Only the
 * arguments path asks PlacesListViewModel to load, passing the area's corner coordinates, the map
 * id and the tags. It then sets up the RecyclerView, the search field and observers on both the
 * list view model and the MapViewModel shared with the parent fragment. The current params are
 * saved again under the same "OBJECT" key.
 */
package app.map2

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics2.MapAnalyticsTracker
import app.binding.EmptyStateBinding
import app.compose.node.ErrorSink
import app.explore.slider.ExploreScrollListener
import app.sheet2.ScreenName
import app.ui.map.PinCardAdapter
import app.ui.map.ScrollListener
import app.ui.text.icon
import app.ui.text.setCompoundDrawableStart
import app.ui.text.setDrawableClick
import app.ui.util.setOnDebouncedClickListener
import com.steps.app.steps.v3.R
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import kotlin.jvm.internal.Ref

@ScreenName(name = "StepListFragment")
class StepListFragment : HiltBindingFragment<EmptyStateBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): EmptyStateBinding {
        return EmptyStateBinding.inflate(inflater, container, false)
    }

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsTracker: MapAnalyticsTracker

    val placesViewModel: PlacesListViewModel by viewModels()
    /**
     * Returns the same fragment-scoped instance as placesViewModel.
     */
    val viewModel: PlacesListViewModel get() = placesViewModel

    // Shared with the parent map screen.
    val mapViewModel: MapViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Used when neither the arguments nor the saved state hold a StepListParam: every corner at
     * 0,0, zoom 14, a null value, two empty strings and no tags.
     */
    private var stepListParams = StepListParam(
        LatLng(0.0, 0.0),
        14.0,
        LatLng(0.0, 0.0),
        LatLng(0.0, 0.0),
        LatLng(0.0, 0.0),
        LatLng(0.0, 0.0),
        null,
        "",
        "",
        emptyList(),
    )
    val lifecycleObserver = ErrorSink(this)
    /**
     * Created on first access in onViewCreated and kept as a fragment field, so a recreated view
     * reuses the same adapter.
     */
    private val listAdapter: PinCardAdapter by lazy { PinCardAdapter() }

    /**
     * Called with "" during setup and on every searchText change from MapViewModel; non-empty text
     * gets the close icon and both drawable clicks, empty text drops the icon.
     */
    private fun setSearchText(searchText: String) {
        binding!!.tvSearch.text = searchText
        if (searchText.isNotEmpty()) {
            binding!!.tvSearch.icon = R.drawable.theme_close_icon
            binding!!.tvSearch.setDrawableClick(
                end = { handleSearchClick() },
                start = { clearSearch() }
            )
        } else {
            binding!!.tvSearch.icon = null
            binding!!.tvSearch.setDrawableClick(
                end = { clearSearch() }, start = {}
            )
        }

        binding!!.tvSearch.setCompoundDrawableStart(R.drawable.icon_m_search)
    }

    private fun handleSearchClick() {}

    private fun clearSearch() {}

    private fun handlePlacesListAction(action: PlacesListViewModel.Action) {}

    private fun handleStepList(state: PlacesListViewModel.State) {}

    private fun showLoading(isLoading: Boolean) {}

    private fun handleAction(action: MapViewModel.Action) {}

    private fun handleSearchText(text: String) {
        setSearchText(text)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments carry the params only on the first view creation, because they are cleared
        // after loading.
        val param = arguments?.getParcelable<Parcelable>("OBJECT") as? StepListParam
        if (param != null) {
            stepListParams = param
            placesViewModel.loadServers(
                PlacesListParams(
                    stepListParams.northWest.latitude,
                    stepListParams.northWest.longitude,
                    stepListParams.southEast.latitude,
                    stepListParams.southEast.longitude,
                    MapEvent(stepListParams.mapId),
                    stepListParams.tags,
                )
            )
            // Later view creations then fall through to the saved-state branch and do not request
            // a second load.
            arguments?.clear()
        } else {
            (savedInstanceState?.getParcelable<Parcelable>("OBJECT") as? StepListParam)?.let {
                stepListParams = it
            }
        }

        val layoutManager = LinearLayoutManager(requireContext())
        val recyclerView = binding!!.recyclerView
        recyclerView.layoutManager =
            layoutManager
        recyclerView.adapter = listAdapter
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        // A mutable int holder handed to ScrollListener and created fresh for each view.
        val scrollPosition = Ref.IntRef()
        recyclerView.addOnScrollListener(ExploreScrollListener(layoutManager, this))
        recyclerView.addOnScrollListener(ScrollListener(layoutManager, scrollPosition, this))

        setSearchText("")
        // "%s %s" joins the string resource and the map name with one space, e.g. "<text> Alps".
        binding!!.tvSearch.hint = String.format(
            "%s %s",
            getString(R.string.odpovednost_na_plezani_na_vlastn_odpov_dnost_r_prav_ty),
            stepListParams.mapName
        )
        binding!!.tvSearch.setOnDebouncedClickListener { handleSearchClick() }

        // asLiveData turns the flows into LiveData, and viewLifecycleOwner ends delivery when the
        // view is destroyed.
        placesViewModel.actionEvents.asLiveData().observe(viewLifecycleOwner, ::handlePlacesListAction)
        placesViewModel.state.asLiveData().observe(viewLifecycleOwner, ::handleStepList)
        mapViewModel.loading.observe(viewLifecycleOwner, ::showLoading)
        mapViewModel.actionEvents.observe(viewLifecycleOwner, ::handleAction)
        mapViewModel.searchText.observe(viewLifecycleOwner, ::handleSearchText)

        setFragmentResultListener("step_list_request") { _, _ ->
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same "OBJECT" key that onViewCreated reads back from
        // savedInstanceState.
        outState.putParcelable("OBJECT", stepListParams)
    }

    companion object {

        @JvmField
        val DEFAULT_VALUE = 0
    }
}
