package app.place

/**
 * Screen event asking to report the step with the given id.
 */
data class ReportStep(val stepId: String) : PlaceProfileEvent
