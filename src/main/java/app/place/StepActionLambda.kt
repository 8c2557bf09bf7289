/*
 * Maps an integer action code to one of the place profile's click handlers, reading the fragment's
 * view model to navigate, log a tap or launch work. Codes 0, 2, 3, 4 and 5 run a side effect and
 * return Unit. Any other code instead builds a PlaceAttachmentAdapter wired to a
 * StepResultListener with code 4 and a StepFragmentCallbacks, so a caller must know which codes
 * give which result type.
 */
package app.place

import androidx.lifecycle.viewModelScope
import app.feed.PlaceAttachmentAdapter
import app.stepevents.scheduleStepEvent
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import kotlinx.coroutines.launch

internal class StepActionLambda(
    val action: Int,
    val fragment: PlaceProfileFragment,
) : () -> Any {
    // action selects which click callback this instance serves
    override fun invoke(): Any {
        val x = fragment
        return when (action) {
            0 -> {
                x.requireActivity().onBackPressedDispatcher.onBackPressed()
                Unit
            }

            // The tap is logged even when there is no current place, but the menu event is sent
            // only when one exists.
            2 -> {
                x.viewModel.logTap("Menu", null)
                val viewModel = x.viewModel
                viewModel.currentPlace()?.let { place ->
                    viewModel.navigationEvents.k(OpenMenu(place))
                }
                Unit
            }

            3 -> {
                x.viewModel.removeLoadingItems()
                Unit
            }

            4 -> {
                x.viewModel.logTap("Go", null)
                val viewModel = x.viewModel
                // Missing coordinates fall back to 0.0, so a place with a null lat and lon
                // navigates to (0.0, 0.0).
                viewModel.currentPlace()?.let { place ->
                    viewModel.navigationEvents.k(
                        NavigateTo(LatLng(place.lat ?: 0.0, place.lon ?: 0.0))
                    )
                    val placeId = place.id
                    // The step event is scheduled only after the navigation event, and only inside
                    // this current-place block.
                    scheduleStepEvent(viewModel.workManager, placeId, "NAVIGATED_TO_STEP")
                }
                Unit
            }

            5 -> {
                x.viewModel.logTap("Save", null)
                val viewModel = x.viewModel
                viewModel.currentPlace()?.let { place ->
                    viewModel.viewModelScope.launch {
                        viewModel.savePlace(place)
                    }
                }
                Unit
            }

            else -> PlaceAttachmentAdapter(
                StepResultListener(4, x),
                StepFragmentCallbacks(x)
            )
        }
    }
}
