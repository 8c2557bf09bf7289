/*
 * Wraps the message in an AskAroundBody and sends it through the owner repository's claimAskAround
 * call.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.AskAroundBody

internal class AskAroundSuspend(private val owner: AppInfoRepository, private val message : String) {
    suspend operator fun invoke() = owner.api.claimAskAround(AskAroundBody(message))
}
