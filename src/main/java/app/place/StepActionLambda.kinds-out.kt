// Out of the build. The kinds of StepActionLambda that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of StepActionLambda.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// StepActionLambda.kt, first commit lines 4, 6-7:
import app.binding.CollageBinding
import app.stepevents.scheduleStepEvent
import com.steps.app.steps.v3.ui.model.latLng.LatLng

// StepActionLambda.kt, first commit lines 27-30:
            1 -> {
                (x.binding!! as CollageBinding).stepSlider.collapse()
                Unit
            }

// StepActionLambda.kt, first commit lines 46-59:
            4 -> {
                x.viewModel.logTap("Go", null)
                val viewModel = x.viewModel
                // A missing latitude or longitude becomes 0.0. The step event is scheduled only
                // when a current place exists.
                viewModel.currentPlace()?.let { place ->
                    viewModel.navigationEvents.k(
                        NavigateTo(LatLng(place.lat ?: 0.0, place.lon ?: 0.0))
                    )
                    val placeId = place.id
                    scheduleStepEvent(viewModel.workManager, placeId, "NAVIGATED_TO_STEP")
                }
                Unit
            }
