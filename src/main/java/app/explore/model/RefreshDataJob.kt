package app.explore.model

import app.transform.VersionUtils

class RefreshDataJob(private val enabled: Boolean, private val viewModel: PinViewModel) {
    suspend fun run() {
        if (enabled) {
            viewModel.onboardingEvents.logLocationPermissionAllowed()
        } else {
            viewModel.onboardingEvents.logLocationPermissionDenied()
        }
        // The always-allow event is logged as well, but only when VersionUtils reports the version
        // as unsupported.
        if (!VersionUtils.isSupported()) {
            if (enabled) {
                viewModel.permissionEvents.logAlwaysAllowLocationApproved()
            } else {
                viewModel.permissionEvents.logAlwaysAllowLocationDenied()
            }
        }
    }
}
