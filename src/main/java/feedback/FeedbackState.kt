/*
 * Sheet state holding the typed feedback and its remaining-character count, with a custom
 * toString.
 */
package feedback

data class FeedbackState(val feedback: String, val length: Int) {
    override fun toString() = "State(feedback=$feedback, length=$length)"
}
