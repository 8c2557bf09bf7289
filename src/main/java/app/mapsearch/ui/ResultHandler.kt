/*
 * Dispatches a fragment result by selector: it casts owner to the matching screen and reads the
 * Bundle passed as the second argument. Recommendation results either update the map search view
 * model or show a snackbar. A picked country is shown on the phone screen, and a plan name is
 * selected on either paywall. The first argument is never read.
 */
package app.mapsearch.ui

import app.country.Country
import app.syrarix.NewStepsInsightFragment
import app.interop.SharedHelpers
import app.map.search.RecommendSearchFragment
import app.map.search.ReturnToFragmentAction
import app.paywall.PaywallFragment
import app.paywall.PaywallNextFragment
import app.recommendation.RecommendationsResult as RecommendationResult
import app.snackbar.SnackbarUtils
import app.ui.dialog.TextItem
import app.swipe.ObservableLiveData
import enterphone.EnterPhoneFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.steps.app.steps.R
import android.os.Bundle
import android.os.Parcelable
import kotlin.Unit

// Handles fragment results for several screens, chosen by selector.
class ResultHandler(
    val owner: Any,
    val selector: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * p1 must be a Bundle, and owner must be the fragment type its selector expects, or the casts
     * throw ClassCastException.
     */
    override fun invoke(p0: Any?, p1: Any?) {
        return when (selector) {
            7 -> {
                val bundle = p1 as Bundle
                with(owner as RecommendSearchFragment) {
                    // A missing key or a Parcelable of another type gives a null result, and that
                    // null is still passed on in the action.
                    val result = bundle.getParcelable<Parcelable>("RECOMMENDATIONS_RESULT")
                        as? RecommendationResult

                    val viewModel = viewModel

                    // Nothing is emitted when no search is in progress, and any pin card is marked
                    // recommended before the action is sent.
                    viewModel.currentSearch?.let { currentSearch ->
                        currentSearch.mapPinCard?.let { mapPinCard ->
                            mapPinCard.recommendationState =
                                mapPinCard.recommendationState?.copy(isRecommended = true)
                        }

                        // A null or empty query gives false.
                        val hasQuery = !viewModel.queryText.value.isNullOrEmpty()
                        viewModel.events.emit(
                            ReturnToFragmentAction(
                                currentSearch = currentSearch,
                                result = result,
                                shouldReturnToFragment = hasQuery,
                            ),
                        )
                    }

                    // This is cleared after the emit whether or not one happened, so a second
                    // result for the same search emits nothing.
                    viewModel.currentSearch = null
                    return Unit
                }
            }
            9 -> {
                val bundle = p1 as Bundle
                with(owner as EnterPhoneFragment) {
                    val country = bundle.getParcelable<Parcelable>("country") as? Country
                    country?.let { showCountry(it) }
                    return Unit
                }
            }
            13 -> {
                val bundle = p1 as Bundle
                with(owner as NewStepsInsightFragment) {
                    val result = bundle.getParcelable<Parcelable>("RECOMMENDATIONS_RESULT")
                        as? RecommendationResult ?: return Unit
                    // Unlike selector 2, the light vibration plays only when a RecommendationResult
                    // is present.
                    SharedHelpers.vibratePattern(requireContext(), false)

                    // Default message types get the generic text, and every other type gets the
                    // recommendation text.
                    val message = TextItem(
                        getString(
                            if (result.messageType.isDefault()) R.string.default_message
                            else R.string.recommend_snackbar_message
                        ),
                    )
                    SnackbarUtils.show(message, binding!!.clMain)
                    return Unit
                }
            }
            14 -> {
                val bundle = p1 as Bundle
                val year = "year"
                with(owner as PaywallFragment) {
                    // A missing plan name falls back to "year", so an empty Bundle selects the
                    // "year" plan.
                    val param = bundle.getString("PAYWALL_PLAN_NAME") ?: year
                    viewModel.selectPlan(param, true)
                    return Unit
                }
            }
            else -> {
                // Any selector other than 7, 9, 13 or 14 lands here and is read the same way as
                // 14, but against PaywallNextFragment.
                val bundle = p1 as Bundle
                val year = "year"
                with(owner as PaywallNextFragment) {
                    val param = bundle.getString("PAYWALL_PLAN_NAME") ?: year
                    viewModel.selectPlan(param, true)
                    return Unit
                }
            }
        }
    }
}

/** Posts [value] to the screen's events, as the result handler's kinds send them. */
internal fun <T> ObservableLiveData<T>.emit(value: T) {
    this.value = value
}
