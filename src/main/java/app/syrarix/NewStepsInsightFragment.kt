/*
 * Bottom sheet that lists steps from NewStepsInsightViewModel and shows errors from it and from
 * ShareViewModel. Once the view exists, it observes both view models against the view lifecycle.
 * It sets up the list the first time and makes the back button pop the back stack. State updates
 * go into the adapter, and actions other than errors are ignored here.
 */
package app.syrarix

import app.sheet2.ScreenName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DateRangeBinding
import dagger.hilt.android.AndroidEntryPoint
import app.explore.adapter.ExploreAdapter
import app.ui.collectWithLifecycle
import app.location.LocationManager
import app.explore.slider.ExploreScrollListener
import app.share2.ShareViewModel
import app.ui.util.setOnDebouncedClickListener
import app.share2.ShareAction
import app.share2.ShareError
import java.lang.ref.WeakReference
import javax.inject.Inject

@ScreenName(name = "NewStepsInsightFragment")
@AndroidEntryPoint
class NewStepsInsightFragment : HiltBottomSheetFragment<DateRangeBinding>() {

	/**
	 * Null until onViewCreated builds it, so handleState does nothing before then.
	 */
	private var stepsAdapter: ExploreAdapter? = null

	val insightViewModel by viewModels<NewStepsInsightViewModel>()
	private val mapViewModel by viewModels<ShareViewModel>()

	/**
	 * The adapter gets this only through a WeakReference, so this field keeps the listener
	 * reachable while the fragment lives.
	 */
	private val stepClickListener = StepClickListener(this)

	@Inject
	lateinit var stepsLocationManager: LocationManager

	override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DateRangeBinding {
		return DateRangeBinding.inflate(inflater, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Observers are tied to the view lifecycle, so each recreated view subscribes again here.
		insightViewModel.state.asLiveData().observe(viewLifecycleOwner, ::handleState)

		insightViewModel.actions.asLiveData().observe(viewLifecycleOwner, ::handleAction)

		mapViewModel.actions.collectWithLifecycle(viewLifecycleOwner, ::handleInviteFriend)

		// Each new list view gets its own adapter and scroll listener.
		if (binding!!.rvSteps.adapter == null) {
			val layoutManager = LinearLayoutManager(activity)
			binding!!.rvSteps.also { recyclerView ->
				recyclerView.layoutManager = layoutManager
				val adapter =
					ExploreAdapter(WeakReference(stepClickListener), stepsLocationManager.getCurrentLocation())
				recyclerView.adapter = adapter
				recyclerView.itemAnimator = null
				recyclerView.addOnScrollListener(
					ExploreScrollListener(
						layoutManager,
						this, 4
					)
				)
				stepsAdapter = adapter
			}
		}

		binding!!.ivBack.setOnDebouncedClickListener {
			parentFragmentManager.popBackStack()
		}
	}

	/** The steps, nearest first, into the list. */
	fun handleState(state: InsightState) {
		stepsAdapter?.submitList(state.steps)
	}

	/**
	 * Only ErrorAction is handled, so OpenRecommendationsAction and any other action pass through
	 * unused.
	 */
	fun handleAction(action: InsightAction) {
		if (action is ErrorAction) showError(action.error)
	}

	/** What the share view model reports while inviting friends: an error is shown. */
	fun handleInviteFriend(action: ShareAction) {
		if (action is ShareError) showError(action.error)
	}

	companion object {
		const val UNSET_INDEX = 0
	}
}
