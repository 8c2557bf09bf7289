package app.place

import com.steps.app.steps.v3.ui.model.step.Place

/**
 * Event asking the screen to open the place's more-info page (its opening hours).
 */
data class OpenMoreStepInfo(val place: Place) : PlaceProfileEvent
