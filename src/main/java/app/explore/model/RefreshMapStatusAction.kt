/*
 * Records a location-permission result: it may reset the stored background-denied flag and saves
 * grant and follow state to the user repository. Only if isWaitEventsSynced is true does it log
 * approval or denial, judged by isFollowing rather than isGranted.
 */
package app.explore.model

import app.preferences.SettingsRepository
import app.repository.UserRepositoryImpl

internal class RefreshMapStatusAction(
    private val viewModel: PinViewModel,
    private val isFollowing: Boolean,
    private val isGranted: Boolean,
    private val isWaitEventsSynced: Boolean,
    private val isWaitLocationPermissions: Boolean
) {
    suspend fun run() {
        // Reset only when neither following nor waiting on permissions.
        if (isFollowing.not() && isWaitLocationPermissions.not()) {
            (viewModel.preferencesHelper as SettingsRepository).resetBackgroundLocationDenied()
        }
        (viewModel.userRepository as UserRepositoryImpl).updateLocationPermission(isGranted, isFollowing)

       if (isWaitEventsSynced) {
           if (isFollowing) {
               viewModel.permissionEvents.trackLocationApproved()
           } else {
               viewModel.permissionEvents.trackLocationDenied()
           }
       }

    }
}
