/*
 * Event carrying the current feedback text, with a fixed OnFeedbackFieldUpdate string form.
 */
package app.feedback

data class FeedbackFieldUpdate(val feedback: String) : ErrorState {
    override fun toString() = "OnFeedbackFieldUpdate(feedback=$feedback)"
}
