/*
 * Sends the confirm-code body to the phone verification endpoint and returns its raw result.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.SendConfirmCodeBody

class SendConfirmCodeCall(
    private val dependencies: RepositoryDependencies,
    private val body: SendConfirmCodeBody
) {
    suspend fun run() =
        dependencies.stepsApi.sendPhoneVerificationCode(body)
}
