package app.repository

import app.auth2.SafeApiCaller
import com.steps.app.steps.v3.data.model.request.ShareLinkRequestBody
import kotlinx.coroutines.CoroutineDispatcher
import network.api.StepsApi

/**
 * Carries the API, the call wrapper and the IO dispatcher together as one value; the share
 * screens' repository.
 */
class ApiDependencies(
	val api: StepsApi,
	val safeApiCall: SafeApiCaller,
	val ioDispatcher: CoroutineDispatcher,
) {
	/** A share link for the body, made by the server. */
	suspend fun genShareUrl(shareLinkBody: ShareLinkRequestBody) =
		safeApiCall.callSafely(ioDispatcher) { ShareLinkLambda(this, shareLinkBody)() }
}
