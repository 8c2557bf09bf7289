/*
 * Sends the edit-profile event with the profile's id, source screen and three counts, plus whether
 * its image and description are non-empty.
 */
package app.userprofile.dialog

import com.steps.app.steps.v3.ui.model.user.UserProfile

suspend fun UserProfileViewModel.syncProfileSummary(profile: UserProfile) {
    userProfileEvents.trackEditProfile(
        userId = profile.id,
        sourceScreen = navArgs?.sourceScreen ?: "",
        followers = profile.followersCount,
        following = profile.followingsCount,
        recommendation = profile.recommendationCount,
        hasProfileImage = profile.image.isNotEmpty(),
        hasDescription = profile.description.isNotEmpty()
    )
}

/** The edit-profile tap's event, as the profile dialog names it. */
suspend fun UserProfileViewModel.trackEditProfileClick(profile: UserProfile) = syncProfileSummary(profile)
