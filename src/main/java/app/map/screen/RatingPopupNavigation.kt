/*
 * Records a rate-us click from the profile menu, choosing the prompt name by a feature flag.
 */
package app.map.screen

suspend fun HomeMenuViewModel.RatingPopupNavigation() {
    val prompt = if (featureFlagsRepository.isFeatureEnabled("mobile_gfe_rating_popups")) {
        "new_places_vetted"
    } else {
        "helping_celiac_matters"
    }
    promptEvents.trackRateUsClicked(prompt, "profileMenu")
}
