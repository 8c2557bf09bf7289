/*
 * Forwards the user id and body unchanged to api.changeStepPreview, with no safeCall wrapping.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.ChangePreviewBody

suspend fun MapPlaceRepository.changePreviewCall(userId: String, body: ChangePreviewBody) =
    api.changeStepPreview(userId, body)
