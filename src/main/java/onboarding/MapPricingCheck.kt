package onboarding

/**
 * Opens the pricing page for the invited map when the screen stack asks for it and the map is a paid one.
 *
 * @param viewModel Onboarding viewmodel
 */
internal suspend fun MapPricingCheck(viewModel: OnboardingViewModel) {
    if (!viewModel.screenStack.shouldOpenPricingPage()) return
    // No preview or no map ends the check before the pricing iteration is fetched.
    val video = viewModel.signUpData.preview ?: return
    val map = video.map?.toStMap() ?: return
    // A missing paid status counts as unpaid, so no pricing page opens.
    val isPaid = viewModel.signUpData.preview?.isPaidForMap?.isPaid() ?: false
    val version = viewModel.featureFlags.getPricingIteration()

    if (isPaid) {
        viewModel.sendAction(
            OpenPricingPage(
                map.id,
                version,
                null,
            ),
        )
    }
}
