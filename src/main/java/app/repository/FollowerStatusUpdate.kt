/*
 * Sends a follower's role change through the map data source. On success it reports a UserRole
 * built from its own inputs instead of the server's reply. The update call runs inside safeCall,
 * so a failure comes back as GenericError and is not thrown.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.UpdateFollowerStatusRequest
import com.steps.app.steps.v3.domain.model.ResultWrapper
import models.FollowerInfo
import models.UserRole

class FollowerStatusUpdate(
    private val userId: String,
    private val followerInfo: FollowerInfo,
    private val dataStore: MapDataSource,
    private val followerStatus: String
) {

    suspend operator fun invoke(): ResultWrapper<UserRole> {
        // The request carries only followerInfo.status as the role, while the UserRole returned on
        // success holds the whole followerInfo.
        val request = UpdateFollowerStatusRequest.create(
            id = userId,
            role = followerInfo.status
        )
        // A GenericError is returned unchanged. A Success has its payload dropped and replaced by
        // the caller's userId and followerInfo.
        return when (val result = dataStore.safeApiCall.safeCall {
            FollowerStatusUpdater(
                repository = dataStore,
                stepId = followerStatus,
                request = request
            ).update()
        }) {
            is ResultWrapper.GenericError -> result
            is ResultWrapper.Success -> ResultWrapper.Success(
                UserRole(
                    userId = userId,
                    role = followerInfo
                )
            )
        }
    }
}
