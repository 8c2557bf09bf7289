/*
 * Applies a follow or unfollow to an explore map: it logs tracker events, changes the map's
 * userStatus in place and posts the matching event to the view model.
 */
package app.explore.model

import com.steps.app.steps.v3.domain.model.ExploreMapsData

internal class FollowToggleAction(
    private val viewModel: PinViewModel,
    private val mapId: String,
    private val userStatus: String,
    private val exploreMap: ExploreMapsData.ExploreMap
) {
    suspend fun run() {
        // Only the exact string "FOLLOWED" follows; any other status unfollows and sets "FOR_YOU".
        if (userStatus == "FOLLOWED") {
            viewModel.exploreMapTracker.trackMapFollowTapped(mapId, "follow")
            exploreMap.userStatus = "FOLLOWED"
            viewModel.eventChannel.postValue(FollowMapState(mapId))
        } else {
            viewModel.exploreMapTracker.trackUnfollowTapped()
            viewModel.exploreMapTracker.trackMapFollowTapped(mapId, "unfollow")
            exploreMap.userStatus = "FOR_YOU"
            viewModel.eventChannel.postValue(
                UnfollowMapAction(mapId)
            )
        }
    }
}
