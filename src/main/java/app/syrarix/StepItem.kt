/*
 * A list item holding one place and, once it is loaded, the current user.
 */
package app.syrarix

import com.steps.app.steps.v3.ui.model.step.Place
import com.steps.app.steps.v3.ui.model.user.User

internal data class StepItem(val model: Place, val currentUser: User?): ItemBase(1) {
    /** The step card's place (ExploreAdapter). */
    val place: Place get() = model
}
