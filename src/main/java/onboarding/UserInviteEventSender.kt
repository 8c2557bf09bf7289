package onboarding

import map.events.MapName

internal suspend fun UserInviteEventSender(viewModel: OnboardingViewModel) {
    // shouldJoinForCreation only reflects whether a preview exists. The map fields are null
    // without a map.
    viewModel.onboardingEvents.trackFlaggedChange(
        userName = viewModel.signUpData.preview?.userPreview?.userName,
        userId = viewModel.signUpData.preview?.userPreview?.userId,
        shouldJoinForCreation = viewModel.signUpData.preview != null,
        mapData = MapName(
            invitedName = viewModel.signUpData.preview?.map?.name,
            mapId = viewModel.signUpData.preview?.map?.id,
        ),
    )
}
