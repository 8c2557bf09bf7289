/*
 * Logs access to the celiac safety details and marks the criteria viewed. It logs and resets the
 * seen flag when its first emitted value is true, then reloads the current place's extras if a
 * place exists.
 */
package app.place

import kotlinx.coroutines.flow.first

internal suspend fun syncPlace(viewModel: PlaceProfileViewModel) {
    viewModel.placeProfileEvents.celiacSafeDetailAccessed()
    viewModel.preferencesHelper.setCeliacCriteriaViewed(true)
    if (viewModel.preferencesHelper.getCeliacCriteriaSeen().first()) {
        viewModel.placeProfileEvents.celiacSafeCriteriaInfoViewed()
        viewModel.preferencesHelper.resetViewSafetyCriteria()
    }
    viewModel.currentPlace()?.let { viewModel.loadExtras(it, null) }
}
