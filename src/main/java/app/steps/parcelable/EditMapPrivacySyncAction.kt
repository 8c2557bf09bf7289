/*
 * Runs both privacy updates for one model concurrently and returns their two results in a fixed
 * order, map-private first. A null field yields Success without any call, and an exception thrown
 * by either update cancels the other.
 */
package app.steps.parcelable

import com.steps.app.steps.v3.data.worker.EditMapPrivacyWorker
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun editMapPrivacySyncAction(
    model: EditMapPrivacyModel,
    worker: EditMapPrivacyWorker
): List<ResultWrapper<Unit>> {
    return coroutineScope {
        awaitAll(
            async {
                updateMapPrivateAction(model, worker)
            },
            async {
                updateStepCreationPrivacyAction(model, worker)
            }
        )
    }
}
