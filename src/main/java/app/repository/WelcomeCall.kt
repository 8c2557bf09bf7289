/*
 * Sends the token and version to the welcome endpoint as form parameters. AppInfoRepository reads
 * only the versionDeprecated flag from the response.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.WelcomeParams

internal class WelcomeCall(
    private val repository: AppInfoRepository,
    private val token: String,
    private val version: Int,
) {
    suspend operator fun invoke() =
        repository.api.getWelcome(WelcomeParams(token, version).formParams())
}
