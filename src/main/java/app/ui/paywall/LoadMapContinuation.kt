/*
 * Fetches the named map and, if found, copies its name and welcome settings into state.
 */
package app.ui.paywall

suspend fun loadMapContinuation(viewModel: WelcomeMessageSettingsViewModel) {
    val map = viewModel.mapRepository.getMap(viewModel.mapName.orEmpty()) ?: return
    viewModel.updateState(StMapStateMapper(map, 0))
}
