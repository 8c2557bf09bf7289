/*
 * Submits the phone verification body to the API and returns the call's result without wrapping
 * it.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.VerifyPhoneNumberBody

class VerifyPhoneNumberCall(
    private val dependencies: RepositoryDependencies,
    private val body: VerifyPhoneNumberBody
) {
    suspend fun run() =
        dependencies.stepsApi.verifyPhoneNumber(body)
}
