/*
 * Requests the post start data with the given headers and returns the raw result.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.WhatsNewHeaders

suspend fun UserRepositoryImpl.whatsNewHistory(
	postHeaders: WhatsNewHeaders,
): Any {
	return api.getPostStart(postHeaders)
}
