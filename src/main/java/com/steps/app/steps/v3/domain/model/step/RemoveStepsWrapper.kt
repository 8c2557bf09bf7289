/*
 * Outcome of a step removal: a success flag and an error message.
 */
package com.steps.app.steps.v3.domain.model.step

data class RemoveStepsWrapper(val status: Boolean = false, val errorMessage: String)
