/*
 * Reports the invited map as shown, with the preview map's name and id, each possibly null.
 */
package onboarding

import map.events.MapName

internal suspend fun MapInviteEventSender(viewModel: OnboardingViewModel) {
    viewModel.onboardingEvents.trackInvitedMapShown(
        MapName(
            mapName = viewModel.signUpData.preview?.map?.name,
            mapId = viewModel.signUpData.preview?.map?.id,
        ),
    )
}
