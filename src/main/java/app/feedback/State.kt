/*
 * Screen state holding the send-button flag, the typed feedback, and optional title, description
 * and hint ids, the first two resolved as string resources on submit.
 */
package app.feedback

data class State(
    val isButtonEnabled: Boolean,
    val feedback: String,
    val title: Int?,
    val description: Int?,
    val hint: Int?
)
