package app.explore.model

import app.analytics2.NotificationPermissionSliderDismissed
import app.analytics2.NotificationSliderEnabledLogger
import app.permission.PermissionResult
import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Any of these three states logs the enabled event and then the native-request event; a dismissed
 * state logs the dismissed event; every other state logs nothing.
 */
private suspend fun PinViewModel.notificationPermissionCoroutine(permissionState: PermissionResult) {
    val pinVM = this



    when {
        permissionState.isEnabled() || permissionState.isAllowed() || permissionState.isAccepted() -> {
            // The flush runs before the new logger, so anything it sends goes out first.
            pinVM.permissionEvents.flushOnDispatcher()
            withContext(pinVM.permissionEvents.dispatcher) {
                NotificationSliderEnabledLogger(
                    pinVM.permissionEvents, null
                ).invokeSuspend(Unit)
            }
            // This runs after withContext returns, so it always follows the enabled event.
            d_2.l0(pinVM.permissionEvents.analyticsClient, "app_notification_nativeOSPermissionRequest_showed")
        }

        // Only a dismissed state reaches this branch.
        permissionState.isDismissed() -> {
            pinVM.permissionEvents.flushOnDispatcher()
            withContext(pinVM.permissionEvents.dispatcher) {
                NotificationPermissionSliderDismissed(
                    pinVM.permissionEvents
                )
            }
        }
    }
}

/** The notification request's answer handed to the home view model (PermissionResultCallback kind 3). */
class NotificationPermissionCoroutine(
    private val permissionState: PermissionResult,
    private val viewModel: PinViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.notificationPermissionCoroutine(permissionState)
}
