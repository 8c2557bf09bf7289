/*
 * Reports an invite from the preview's user, with empty strings when the user name or id is
 * absent.
 */
package onboarding

import map.events.MapName

internal suspend fun UserInviteEventSender(viewModel: OnboardingViewModel) {
    // isInvite is true whenever a preview exists; when the view model calls this, hasMap is false,
    // so both map fields are null.
    viewModel.onboardingEvents.trackFlaggedChange(
        inviteFromUserName = viewModel.signUpData.preview?.userPreview?.userName.orEmpty(),
        inviteFromUserId = viewModel.signUpData.preview?.userPreview?.userId.orEmpty(),
        isInvite = viewModel.signUpData.preview != null,
        sessionInfo = MapName(
            mapName = viewModel.signUpData.preview?.map?.name,
            mapId = viewModel.signUpData.preview?.map?.id,
        ),
    )
}
