package app.repository

import network.api.StepsApi

private class MapDataSource(private val stepsApi: StepsApi) {

    /**
     * Always passes the fixed "role" argument. Errors reach the caller uncaught.
     */
    suspend fun updateRole(
        sourceId: String,
        targetProfileId: String,
        role: String
    ) = stepsApi.getMapFollowersPage(sourceId, targetProfileId, role, "role")
}
