/*
 * Forwards an id to getStepHpaw with the fixed argument "all", and errors propagate uncaught.
 */
package app.repository

import network.api.StepsApi

private class StepHpawRepository(private val api: StepsApi) {
    suspend fun getAllStepsHpaw(id: String) =
        api.getStepHpaw(id, "all")
}
