/*
 * A suspend state machine that has the view model's place repository run a request for one place
 * on the repository's work context. invoke builds a fresh copy bound to the completion and starts
 * it; state 0 reads the origin id and name and calls withContext, while state 1 only rethrows a
 * failed result. The request's outcome is discarded and Unit is returned.
 */
package app.place

import com.steps.app.steps.v3.ui.model.step.Place
import continuation.ResumeHandle
import coroutinebase.SuspendBlock
import coroutines.CoroutineBuilders
import coroutines.Scope
import intrinsics.SuspendState
import repository.PlaceRequestBlock
import results.ResultChecks

class PlaceLookupCoroutine(
    completion: ResumeHandle?,
    val viewModel: PlaceViewModel,
    val place: Place
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: ResumeHandle): ResumeHandle {
        return PlaceLookupCoroutine(completion, viewModel, place)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Scope, p2 as ResumeHandle) as PlaceLookupCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val viewModel = this.viewModel
            val repository = viewModel.placeRepository
            val details = viewModel.details
            // Missing details or missing fields fall back to empty strings.
            val originId = details?.originId ?: ""
            val originName = details?.originName ?: ""
            // The label is set before withContext, so a resume lands in the state-1 branch.
            this.label = 1
            val block = PlaceRequestBlock(null, place, originId, originName, repository)
            val outcome = CoroutineBuilders.withContext(repository.workContext, block, this)
            if (outcome == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
