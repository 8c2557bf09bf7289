package app.feedback

import q4.x_2

/**
 * Sent by SubmitAction from both the report and map-save branches.
 */
data class Submit(val work: x_2) : FeedbackEvent
