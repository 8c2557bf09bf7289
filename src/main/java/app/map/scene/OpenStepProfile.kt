/*
 * ErrorState case that carries only the id of a step.
 */
package app.map.scene

data class OpenStepProfile(
    val stepId: String
) : ErrorState()
