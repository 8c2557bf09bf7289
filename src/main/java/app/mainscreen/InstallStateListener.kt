/*
 * Turns flexible-update install states into analytics events on the activity, and at the end
 * either completes the update or unregisters itself.
 */
package app.mainscreen

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.steps.app.steps.v3.ui.scenes.main.MainActivity

class InstallStateListener(private val activity: MainActivity) : InstallStateUpdatedListener {
    /**
     * Both flags are cleared on their first report, so each start event is sent once per instance
     * even though the status repeats.
     */
    private var downloadReported = true
    private var installReported = true

    override fun onStateUpdate(state: InstallState) {
        val status = state.installStatus()
        when (status) {
            // Status 11 reports that the download finished and calls completeUpdate right away.
            11 -> {
                activity.reportFlexibleEvent("app_update_download_finish")
                (activity.hiltComponent.value as AppUpdateManager).completeUpdate()
            }
            2 -> {
                if (downloadReported) {
                    activity.reportFlexibleEvent("app_update_download_start")
                    downloadReported = false
                }
            }
            3 -> {
                if (installReported) {
                    activity.reportFlexibleEvent("app_update_install_start")
                    installReported = false
                }
            }
            // Status 4 reports install finish and unregisters this listener. Statuses 5 and 6
            // report fail and cancel but leave it registered.
            4 -> {
                activity.reportFlexibleEvent("app_update_install_finish")
                (activity.hiltComponent.value as AppUpdateManager).unregisterListener(this)
            }
            6 -> activity.reportFlexibleEvent("app_update_cancel")
            5 -> activity.reportFlexibleEvent("app_update_fail")
        }
    }
}
