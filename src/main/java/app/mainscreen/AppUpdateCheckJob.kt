/*
 * Checks for an app update and, if one is available, starts the flexible or the immediate update
 * flow according to the immediate flag. The AppUpdateManager is taken from the activity's
 * hiltComponent. Its info task is awaited, and a failure is reported through ErrorMapper and ends
 * the check. Flexible progress reaches the activity's installStateListener, which is registered
 * before that flow starts.
 */
package app.mainscreen

import errors.ErrorMapper
import app.ui.util2.UiHelpers.Companion.awaitTask
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.steps.app.steps.v3.ui.scenes.main.MainActivity

suspend fun AppUpdateCheckJob(activity: MainActivity, immediate: Boolean) {
    // UpdateListener.onActivityResult acts only while isForeground is true, that is, after an
    // immediate check.
    activity.isForeground = immediate
    try {
        val task = (activity.hiltComponent.value as AppUpdateManager).appUpdateInfo
        task.addOnFailureListener(UpdateListener(activity))
        val info = try {
            task.awaitTask() as AppUpdateInfo?
        } catch (e: Exception) {
            ErrorMapper.report(activity.errorManager, e)
            null
        }
        if (info == null) {
            return
        }
        // Stores the offered version code, for example 601, on the activity as lastEventTime.
        activity.lastEventTime = info.availableVersionCode().toLong()
        // Example: immediate false with FLEXIBLE allowed starts the flexible flow, while immediate
        // true with IMMEDIATE not allowed starts nothing.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && !immediate
        ) {
            val manager = activity.hiltComponent.value as AppUpdateManager
            try {
                activity.reportFlexibleEvent("app_update_open")
                manager.registerListener(activity.installStateListener)
                val options = AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE)
                    .setAllowAssetPackDeletion(true)
                    .build()
                manager.startUpdateFlowForResult(info, activity.updateLauncher, options)
            } catch (e: Exception) {
                ErrorMapper.report(activity.errorManager, e)
            }
        } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) && immediate
        ) {
            val manager = activity.hiltComponent.value as AppUpdateManager
            try {
                // No listener is registered here, so the immediate flow's outcome comes back only
                // through updateLauncher as an activity result.
                activity.reportImmediateEvent("app_update_open")
                val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE)
                    .setAllowAssetPackDeletion(true)
                    .build()
                manager.startUpdateFlowForResult(info, activity.updateLauncher, options)
            } catch (e: Exception) {
                ErrorMapper.report(activity.errorManager, e)
            }
        }
    } catch (e: InstallException) {
        ErrorMapper.report(activity.errorManager, e)
    }
}
