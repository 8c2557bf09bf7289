/*
 * Loads one page of contextual recommending followers for a beacon and filter, copying each item's
 * id, image url, name and first name into the domain model.
 */
package app.repository

import com.steps.app.steps.v3.domain.model.ContextualRecommendingFollower

suspend fun MapPlaceRepository.recommendingFollowersFetcher(
    beaconId: String,
    filter: String,
    nextPageCursor: String?,
): List<ContextualRecommendingFollower> {
    // A null cursor is passed through as is, and no safeCall wraps this call, so a thrown
    // exception reaches the caller.
    val response = api.getContextualRecommendingFollowers(
        beaconId,
        filter,
        nextPageCursor,
    )
    return response.map { item ->
        ContextualRecommendingFollower(
            userId = item.userId,
            userImageUrl = item.userImageUrl,
            userName = item.userName,
            userFirstName = item.userFirstName,
        )
    }
}
