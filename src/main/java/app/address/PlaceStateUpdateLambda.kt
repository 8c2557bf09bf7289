/*
 * Returns a copy of the ProfileState with stepInfo set to step, whatever kind is.
 */
package app.address

import com.steps.app.steps.v3.ui.model.step.Place

class PlaceStateUpdateLambda(val step: Place, val kind: Int) : (ProfileState) -> ProfileState {
    override fun invoke(state: ProfileState): ProfileState = when (kind) {
        else -> state.copy(stepInfo = step)
    }
}
