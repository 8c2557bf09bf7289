/*
 * Applies only isPrivate: a null value returns Success with no repository call, otherwise mapId
 * and the value go to setMapSecret on the worker's repository, whose result is returned.
 */
package app.steps.parcelable

import app.repository.MapRepositoryImpl
import app.repository.setMapSecret
import com.steps.app.steps.v3.data.worker.EditMapPrivacyWorker
import com.steps.app.steps.v3.domain.model.ResultWrapper

suspend fun updateMapPrivateAction(
    model: EditMapPrivacyModel,
    worker: EditMapPrivacyWorker
) : ResultWrapper<Unit> {
    val isPrivate = model.isPrivate ?: return ResultWrapper.Success(Unit)
    return (worker.mapRepository as MapRepositoryImpl).setMapSecret(model.mapId, isPrivate)
}
