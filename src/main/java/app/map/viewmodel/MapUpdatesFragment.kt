/*
 * Screen that lists map updates in a RecyclerView fed by MapUpdatesViewModel. On view creation it
 * subscribes to the view model's state and actions flows, enqueues a one-off network-bound
 * TrackActivityOpenWorker, and wires the list, its paging scroll listener and the back button.
 * State emissions replace the adapter's list, and actions toggle the loading shimmer, show errors
 * or swap in a place profile. The adapter outlives each view and is detached in onDestroyView.
 */
package app.map.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.workDataOf
import app.binding.FragmentMapUpdatesBinding
import app.core2.SearchPresenter
import app.feed.MapUpdateAdapter
import app.place.CollageScrollListener
import app.place.PlaceProfileFragment
import app.search.MapFeedBridge
import app.tags.HiltBindingFragmentAlt
import app.sheet2.FragmentTransactions
import app.sheet2.ScreenName
import app.userprofile.dialog.UserParams
import app.userprofile.dialog.UserSliderDialog
import app.ui.util.setOnDebouncedClickListener
import com.steps.app.steps.v3.data.worker.TrackActivityOpenWorker
import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel
import kotlin.Pair

@ScreenName(name = "MapUpdatesFragment")
class MapUpdatesFragment : HiltBindingFragmentAlt<FragmentMapUpdatesBinding>() {
    /**
     * Held on the fragment, not the view, so it is reused when the view is recreated.
     */
    var adapter: MapUpdateAdapter? = null

    companion object {
        const val DEFAULT_ZERO = 0
    }

    val viewModel: MapUpdatesViewModel by viewModels()
    /**
     * Lazy, so arguments are read on first access; requireArguments throws if the fragment has
     * none.
     */
    val params by lazy { requireArguments().getParcelable<MapInfo>("OBJECT") }

    val refreshCallback: () -> Unit = { viewModel.reload() }

    /**
     * Forwards the tapped update to openGroupMap with a null first argument.
     */
    val placeClickCallback: (MapUpdateModel) -> Unit = { mapUpdate: MapUpdateModel ->
        viewModel.openGroupMap(null, mapUpdate)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMapUpdatesBinding =
        FragmentMapUpdatesBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Collected through viewLifecycleOwner, so observation stops when the view is destroyed
        // and restarts with the next view.
        viewModel.state.asLiveData().observe(viewLifecycleOwner, ::handleState)
        viewModel.actions.asLiveData().observe(viewLifecycleOwner, ::handleAction)

        // scheduling worker
        val workManager = WorkManager.getInstance(requireContext())
        // A new request is enqueued on every onViewCreated, with empty input data; it runs only
        // once a network connection exists.
        val workRequest: WorkRequest = OneTimeWorkRequestBuilder<TrackActivityOpenWorker>()
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .setInputData(workDataOf())
            .build()
        workManager.enqueue(workRequest)

        val layoutManager = LinearLayoutManager(activity)
        // 1 is LinearLayoutManager.VERTICAL.
        layoutManager.orientation = 1
        binding.rvUpdatesList.layoutManager = layoutManager
        if (adapter == null) {
            adapter = MapUpdateAdapter(MapFeedBridge(this, 24), SearchPresenter(this, 24))
        }
        binding.rvUpdatesList.apply {
            isNestedScrollingEnabled = false
            // The qualified this is needed because inside apply, adapter would name the
            // RecyclerView's own property.
            adapter = this@MapUpdatesFragment.adapter
            (itemAnimator as? SimpleItemAnimator)?.apply {
                // Turning off change animations stops items from flashing when submitList updates
                // them in place.
                supportsChangeAnimations = false
            }
        }
        val scrollListener = CollageScrollListener(
            layoutManager
        ) {
            // The listener calls this lambda to have the view model load further posts as the user
            // scrolls.
            viewModel.loadPosts()
        }
        binding.rvUpdatesList.addOnScrollListener(scrollListener)
        binding.ivBack.setOnDebouncedClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter lets the destroyed RecyclerView be released while the adapter
        // itself is kept for the next view.
        binding?.rvUpdatesList?.adapter = null
        super.onDestroyView()
    }

    fun hideShimmer() {
        // Returns silently if called after the view is gone.
        val binding = binding ?: return
        binding.sfmUpdatesList.stopShimmer()
        binding.sfmUpdatesList.isGone = true
    }

    /**
     * Opens UserSliderDialog for the update's author, passing the "map_updates" source and false
     * in UserParams, on the parent fragment manager.
     */
    fun openMapUpdateDialog(mapUpdate: MapUpdateModel) {
        UserSliderDialog().apply {
            arguments = bundleOf(
                Pair(
                    "OBJECT",
                    UserParams(mapUpdate.userId, "map_updates", false)
                )
            )
            show(
                this@MapUpdatesFragment.parentFragmentManager,
                UserSliderDialog::class.simpleName
            )
        }
    }

    private fun handleState(state: MapState) {
        // A null adapter silently drops the update.
        adapter?.submitList(state.mapUpdates)
    }

    private fun handleAction(action: MapUpdatesViewModel.Action) {
        // Only LoadingChanged, Error and OpenPlaceProfile have a branch here; a false isLoading
        // both stops and hides the shimmer.
        when (action) {
            is LoadingChanged -> if (action.isLoading) binding?.sfmUpdatesList?.startShimmer() else hideShimmer()
            is Error -> showError(action.t)
            is OpenPlaceProfile -> activityFragment.replaceFragment(
                PlaceProfileFragment.getInstance(action.placeParams),
                parentFragmentManager,
            )
        }
    }
}
