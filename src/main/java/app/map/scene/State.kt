/*
 * Screen state where stepWrapper must be given, while profile and user default to null.
 */
package app.map.scene

import com.steps.app.steps.v3.ui.model.step.StepProfileWrapper
import com.steps.app.steps.v3.ui.model.user.User

data class State(val stepWrapper: StepWrapper?, val profile: StepProfileWrapper? = null, val user: User? = null)
