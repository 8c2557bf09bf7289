package app.steps.parcelable

import app.repository.updateGateStatusesLambda
import com.steps.app.steps.v3.data.worker.EditMapPrivacyWorker
import com.steps.app.steps.v3.domain.model.ResultWrapper

suspend fun updateStepCreationPrivacyAction(
    model: EditMapPrivacyModel,
    worker: EditMapPrivacyWorker
) : ResultWrapper<Unit> {
    // With no stepCreationPrivacy nothing is sent, and the result is success, so an absent field
    // never fails the sync.
    val stepCreationPrivacy = model.stepCreationPrivacy ?: return ResultWrapper.Success(Unit)
    return worker.mapRepository.updateGateStatusesLambda(
        model.mapId,
        stepCreationPrivacy.canEdit,
        stepCreationPrivacy.allowStepSuggestions
    )
}
