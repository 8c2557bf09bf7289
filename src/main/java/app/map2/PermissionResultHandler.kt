/*
 * Handles a permission result for the map screen, picking its work by the kind given at
 * construction. Kind 0 handles location. It records fine location as asked, starts locating the
 * user, goes on to the notification request, and passes a message to the view model depending on
 * the result. Kind 1 centres on the user only when access is granted. Every other kind handles
 * notifications.
 */
package app.map2

import android.Manifest
import androidx.lifecycle.lifecycleScope
import app.notification.NotificationHelper
import app.permission.PermissionCallback
import app.permission.PermissionResult
import com.steps.app.steps.R
import kotlinx.coroutines.launch

class PermissionResultHandler(private val fragment: MapFragment, private val kind: Int) : PermissionCallback {
    override fun onResult(result: PermissionResult) { when (kind) {
        0 -> {
            val permissionSessionManager = fragment.getPermissionSessionManager()
            permissionSessionManager.askedPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            // Runs whatever the result. It is tied to the fragment's lifecycle scope, so it is
            // cancelled along with the fragment.
            fragment.lifecycleScope.launch(block = LocateUserJob(fragment))
            fragment.requestNotificationPermission()
            // The checks run in this order, so at most one message is sent.
            if (result.isPermanentlyDenied())
                fragment.getViewModel().onPermissionGranted(fragment.getString(R.string.dialog_permission_fine_location_setting_message))
            else if (result.isDenied())
                fragment.getViewModel().onPermissionGranted(fragment.getString(R.string.dialog_permission_fine_location_message))
            else if (result.isRationaleRequired())
                fragment.getViewModel().onPermissionGranted(fragment.getString(R.string.dialog_permission_fine_location_rationale_message))
        }
        1 -> {
            if (result.isGranted())
                fragment.lifecycleScope.launch(block = CenterOnCurrentLocation(fragment))
        }
        else -> {
            // Creates the channel when access is granted, opens app settings when it is
            // permanently refused, and ignores any other result.
            when (result) {
                PermissionResult.GRANTED -> fragment.getViewModel().appNotificationManager.createNotificationChannel()
                PermissionResult.PERMANENTLY_DENIED -> fragment.openAppSettings()
                else -> { }
            }
        }
    } }
}

/** Refused, and the user may still be told why it is asked and be asked again. */
private fun PermissionResult.isRationaleRequired() = this == PermissionResult.DENIED

/** The notification helper that the graph hands the map's view model. */
private val MapViewModel.appNotificationManager get() = notificationManager as NotificationHelper
