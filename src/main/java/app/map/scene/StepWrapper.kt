/*
 * Groups a step's Place with its map pin card and an optional user.
 */
package app.map.scene

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.step.Place
import com.steps.app.steps.v3.ui.model.user.User

data class StepWrapper(
    val step: Place,
    val pinCard: MapPinCard,
    val user: User?
)
