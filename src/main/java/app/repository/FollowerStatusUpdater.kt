/*
 * Sends a follower status update for one step straight to the steps API and returns whatever that
 * call returns, without any error wrapping.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.UpdateFollowerStatusRequest

class FollowerStatusUpdater(private val repository: MapDataSource, private val stepId: String, private val request: UpdateFollowerStatusRequest) {
    suspend fun update() = repository.stepsApi.updateMapFollowerStatus(stepId, request)
}
