package app.place

import com.steps.app.steps.v3.ui.model.step.Place

/**
 * Place profile event: opens the step menu (StepMenuDialogFragment) for the place.
 */
data class OpenMenu(val place: Place) : PlaceProfileEvent
