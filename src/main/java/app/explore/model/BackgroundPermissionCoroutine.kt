package app.explore.model

import app.mainscreen.MainScreenState
import kotlinx.coroutines.flow.first

/**
 * Switches to the background permission state for certain saved location modes,
 * unless the background permission was declined.
 */
internal suspend fun MapViewModel.checkBackgroundPermission() {
    val savedLocationMode = preferencesHelper.getLocationMode().first()
    val isForegroundMode = savedLocationMode == 2
    // Matches modes 5, 8, 11 and so on, meaning above 3 and two more than a multiple of 3.
    val isBackgroundMode = savedLocationMode > 3 && (savedLocationMode - 2) % 3 == 0
    val permissionDeclined = preferencesHelper.getBackgroundPermissionDeclined().first()
    if ((isForegroundMode || isBackgroundMode) && !permissionDeclined) {
        // The error flag is posted together with the state change.
        displayError.postValue(true)
        state = MainScreenState.BACKGROUND_PERMISSION
    }
}
