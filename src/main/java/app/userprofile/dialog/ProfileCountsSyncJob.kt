/*
 * Sends the share event with the profile's id, source screen and its follower, following and
 * recommendation counts.
 */
package app.userprofile.dialog

import com.steps.app.steps.v3.ui.model.user.UserProfile

suspend fun UserProfileViewModel.syncProfileCounts(profile: UserProfile) {
    userProfileEvents.trackShared(
        userId = profile.id,
        sourceScreen = navArgs?.sourceScreen ?: "",
        followers = profile.followersCount,
        following = profile.followingsCount,
        recommendation = profile.recommendationCount
    )
}

/** The share tap's event, as the profile dialog names it. */
suspend fun UserProfileViewModel.trackShareUser(profile: UserProfile) = syncProfileCounts(profile)
