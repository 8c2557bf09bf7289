/*
 * A suspend function object that creates a share link by sending the given request body to the
 * api.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.ShareLinkRequestBody

class ShareLinkLambda(
    private val repository: ApiDependencies,
    private val shareLinkBody: ShareLinkRequestBody
) : suspend () -> Any? {
    override suspend operator fun invoke() =
        repository.api.createShareLink(
            body = shareLinkBody,
        )

}
