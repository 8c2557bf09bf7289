/*
 * Sends an APP_BRANCH_INIT event with the given parameters and picks the endpoint by login state.
 * Logged-in users go through trackAutlsEvent. Everyone else goes through trackBranchIoEvent, with
 * a distinct id from the tracker attached.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.data.model.request.BranchIoEventRequest
import tracking.MixpanelTracker

class BranchInitContinuation(
    private val repository: EventRepository,
    private val eventParams: LinkedHashMap<String, String>
) {
    suspend fun run(): SuccessResponse {
        return if (repository.sharedPreferencesHelper.hasLoginState()) {
            val req = BranchIoEventRequest(
                name = "APP_BRANCH_INIT",
                data = eventParams
            )
            repository.api.trackAutlsEvent(req)
        } else {
            // This cast throws ClassCastException if mixpanelHelper is any other implementation.
            val distinctId = (repository.mixpanelHelper as MixpanelTracker).getDistinctId2()
            val req = BranchIoEventRequest(
                name = "APP_BRANCH_INIT",
                data = eventParams,
                distinctId = distinctId
            )
            repository.api.trackBranchIoEvent(req)
        }
    }
}
