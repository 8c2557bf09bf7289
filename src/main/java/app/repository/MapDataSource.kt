/*
 * Passes a follower-page request with a role to the steps API; updateRole returns whatever
 * getMapFollowersPage returns, with "role" as its last argument.
 */
package app.repository

import network.api.StepsApi
import app.auth2.SafeApiCaller
import models.MapRepository
import kotlinx.coroutines.CoroutineDispatcher

class MapDataSource(val stepsApi: StepsApi, val safeApiCall: SafeApiCaller, val mapRepository: MapRepository, val ioDispatcher: CoroutineDispatcher) {

    suspend fun updateRole(
        sourceId: String,
        targetProfileId: String,
        role: String
    ) = stepsApi.getMapFollowersPage(sourceId, targetProfileId, role, "role")
}
