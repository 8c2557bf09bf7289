/*
 * Applies only stepCreationPrivacy, and a null value returns Success without touching the
 * repository.
 */
package app.steps.parcelable

import app.repository.MapRepositoryImpl
import app.repository.UpdateGateStatusesLambda
import com.steps.app.steps.v3.data.worker.EditMapPrivacyWorker
import com.steps.app.steps.v3.domain.model.ResultWrapper

suspend fun updateStepCreationPrivacyAction(
    model: EditMapPrivacyModel,
    worker: EditMapPrivacyWorker
) : ResultWrapper<Unit> {
    val stepCreationPrivacy = model.stepCreationPrivacy ?: return ResultWrapper.Success(Unit)
    val repository = worker.mapRepository as MapRepositoryImpl
    // The lambda receives the repository's api, mapDao and safeApiCall plus this map's id and both
    // permission values, and updateMapGates supplies the returned result.
    return UpdateGateStatusesLambda(
        repository.api,
        repository.mapDao,
        repository.safeApiCall,
        model.mapId,
        stepCreationPrivacy.canEdit,
        stepCreationPrivacy.allowStepSuggestions
    ).updateMapGates()
}
