/*
 * Extends the foreground location flow to background location. If background location is already
 * held it reports ALREADY_GRANTED at once. Otherwise it shows the location dialog in background
 * mode and, once the user approves, runs the system request and forwards its outcome to the
 * caller's callback. Declining the dialog reports nothing.
 */
package app.permission

import C5.DialogClickListener
import app.location.LocationManager
import android.Manifest
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.location2.AllowLocationDialog

/**
 * The manager is public so BackgroundLocationRequest can reach it, and the same instance is handed
 * to the foreground parent.
 */
class BackgroundLocationPermission(
    val stepsLocationManager: LocationManager
) : ForegroundLocationPermission(stepsLocationManager) {
    override fun requestPermission(fragment: Fragment, permissionCallback: PermissionCallback) {
        val context = fragment.requireContext()
        // Unlike the parent, this override keeps no callback list and checks only the background
        // permission, not fine location.
        if (context.isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            permissionCallback.onResult(PermissionResult.ALREADY_GRANTED)
            return
        }

        val chooseFile =                 AllowLocationDialog()

        // MODE tells the dialog which request it is for; the foreground flow passes "FOREGROUND".
        chooseFile.arguments = bundleOf("MODE" to "BACKGROUND")

        chooseFile.show(fragment.parentFragmentManager, AllowLocationDialog::class.java.simpleName)

        chooseFile.callback =
            object : DialogClickListener {
                override fun onDialogClick(approved: Boolean) {
                    // A false click ends the flow without calling permissionCallback.
                    if (approved) {
                        fragment.beginRequest(Manifest.permission.ACCESS_BACKGROUND_LOCATION) {
                            when (it) {
                                PermissionResult.DENIED -> {
                                    permissionCallback.onResult(PermissionResult.DENIED)
                                }
                                PermissionResult.PERMANENTLY_DENIED -> {
                                    permissionCallback.onResult(PermissionResult.PERMANENTLY_DENIED)
                                }
                                // Both granted outcomes collapse into GRANTED, so the caller sees
                                // ALREADY_GRANTED only from the early check above.
                                PermissionResult.GRANTED, PermissionResult.ALREADY_GRANTED -> {
                                    permissionCallback.onResult(PermissionResult.GRANTED)
                                }
                            }
                        }

                    }
                }
            }
    }
}
