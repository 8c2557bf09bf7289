/*
 * Transform that replaces both state fields with the given text and remaining count.
 */
package feedback

class FeedbackStateUpdater(private val feedback: String, private val length: Int) : (FeedbackState) -> FeedbackState {
    override fun invoke(state: FeedbackState) = state.copy(feedback = feedback, length = length)
}
