package app.jalvaria

import app.place.PlaceProfileFragment
import app.place.StepResultListener
import app.binding.SearchPanelBinding
import app.util5.AppUtils
import app.ui.util.ViewHelpers
import app.interop.SharedHelpers
import app.mapsearch.ui.MapSearchFragment
import com.steps.app.steps.v3.ui.model.search.Search
import explore.TabListener

/**
 * Multi-purpose adapter: [type] selects the behaviour and [delegate] holds the object that behaviour works on.
 * As the map search's row listener (type 9), a row's tap opens its result, its end icon's tap
 * updates the history, and the history's Clear asks to confirm.
 */
class MixedTaskAdapter(var delegate: Any?, val type: Int = 0) : TabListener {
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

    override fun popUp(search: Search) {
        val mapSearchFragment = delegate as MapSearchFragment
        // Hides the keyboard first, then reports the current search text with the "Map" source.
        ViewHelpers.hideKeyboard((mapSearchFragment.binding!! as SearchPanelBinding).etSearch)
        mapSearchFragment.viewModel.onSearchSelected(search, "Map", (mapSearchFragment.binding!! as SearchPanelBinding).etSearch.text.toString())
    }

    override fun append(search: Search) {
        val mapSearchFragment = delegate as MapSearchFragment
        ViewHelpers.hideKeyboard((mapSearchFragment.binding!! as SearchPanelBinding).etSearch)
        // Unlike popUp, this only updates history and passes false.
        mapSearchFragment.viewModel.updateHistory(search, false)
    }

    override fun clearAll() = (delegate as MapSearchFragment).screenCallbacks.onShowDialog()
}
