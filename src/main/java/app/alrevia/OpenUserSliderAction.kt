/*
 * Action asking the screen to open one user's slider.
 */
package app.alrevia

data class OpenUserSliderAction(
    val userId: String,
    val source: String
) : ActionState() {
    override fun toString(): String = "OpenUserSlider(userId=$userId, source=$source)"
}
