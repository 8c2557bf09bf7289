package app.jalvaria

import app.place.PlaceProfileFragment
import app.place.StepResultListener
import app.binding.SearchPanelBinding
import app.util5.AppUtils
import app.ui.util.ViewHelpers
import app.interop.SharedHelpers
import com.steps.app.steps.v3.ui.model.search.Search

/**
 * Multi-purpose adapter: [type] selects the behaviour and [delegate] holds the object that behaviour works on.
 */
class MixedTaskAdapter(var delegate: Any?, val type: Int = 0) {
    /** The object this adapter works on, as the feed's header holder reads it. */
    val owner: Any? get() = delegate

    fun showRecommendations() {
        val placeProfileFragment = delegate as PlaceProfileFragment
        // The event is tracked before vibrating and registering the listener.
        placeProfileFragment.viewModel.logTap("Recommendation pill", null)
        val context = placeProfileFragment.requireContext()
        SharedHelpers.vibratePattern(
            context, false
        )
        val requestKey = "RECOMMENDATIONS_REQUEST"
        // The listener is registered under the request key before onShown is called.
        val stepResultListener = StepResultListener(
            7,
            placeProfileFragment
        )
        AppUtils.listenFragmentResult(
            placeProfileFragment,
            requestKey,
            stepResultListener
        )
        placeProfileFragment.viewModel.onShown()
    }
}
