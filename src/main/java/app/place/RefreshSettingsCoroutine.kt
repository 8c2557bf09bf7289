/*
 * Resets the stored flag that marks the celiac criteria as viewed to false.
 */
package app.place

internal suspend fun refreshSettings(viewModel: PlaceProfileViewModel) {
    viewModel.preferencesHelper.setCeliacCriteriaViewed(false)
}
