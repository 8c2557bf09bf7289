/*
 * Calls the users-preview API for one map and user with "RECENT_ACTIVITY", outside safeCall.
 */
package app.repository

suspend fun MapDataSource.fetchRecentActivity(
    mapId: String,
    userId: String
) = stepsApi.getUsersPreview(
    mapId,
    "RECENT_ACTIVITY",
    userId,
)
