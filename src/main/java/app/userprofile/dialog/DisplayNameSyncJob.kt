/*
 * Reports an unfollow event with the profile's id and display name, plus the dialog's source
 * screen.
 */
package app.userprofile.dialog

import com.steps.app.steps.v3.ui.model.user.UserProfile

suspend fun UserProfileViewModel.syncDisplayName(profile: UserProfile) {
    userProfileEvents.trackUnfollowed(
        userId = profile.id,
        displayName = profile.displayName,
        sourceScreen = navArgs?.sourceScreen ?: ""
    )
}
