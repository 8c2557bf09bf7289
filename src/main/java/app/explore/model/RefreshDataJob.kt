/*
 * Logs whether location permission was allowed or denied, based on the flag passed in. When
 * VersionUtils reports no support, it also logs an always-allow approval or denial. It can run
 * directly or as a suspend lambda, which ignores the scope.
 */
package app.explore.model

import app.transform.VersionUtils
import kotlinx.coroutines.CoroutineScope

class RefreshDataJob(instance: Boolean, private val viewModel: PinViewModel) : suspend (CoroutineScope) -> Unit {
    private val enabled = instance

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (enabled) {
            viewModel.onboardingEvents.logLocationPermissionAllowed()
        } else {
            viewModel.onboardingEvents.logLocationPermissionDenied()
        }
        if (!VersionUtils.isSupported()) {
            if (enabled) {
                viewModel.permissionEvents.logAlwaysAllowLocationApproved()
            } else {
                viewModel.permissionEvents.logAlwaysAllowLocationDenied()
            }
        }
    }
}
