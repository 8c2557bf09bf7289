/*
 * Manages the fine location request for many listeners. Each call registers its callback in a
 * shared list, and every outcome is broadcast to all registered callbacks, not only to the
 * caller's. If fine location is already held it reports ALREADY_GRANTED. Otherwise, when the
 * location manager allows it, it adds the location dialog in foreground mode and runs the system
 * request after approval. FineLocationCheck also feeds results in through notifyCallbacks.
 */
package app.permission

import C5.DialogClickListener
import app.location.LocationManager
import K4.ScreenHolder
import android.Manifest.permission.ACCESS_FINE_LOCATION
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.location2.AllowLocationDialog

open class ForegroundLocationPermission(
    private val stepsLocationManager: LocationManager,
) : ScreenHolder(2) {
    /**
     * Callbacks are only ever added here, never removed, so each one keeps receiving later results
     * for as long as this object lives. Equal callbacks are stored once.
     */
    private val callbacks = ArrayList<PermissionCallback>()

    /** The permission dialog's form; the permission asked for is always fine location. */
    fun requestPermission(fragment: Fragment, permission: String, permissionCallback: PermissionCallback) =
        requestPermission(fragment, permissionCallback)

    override fun requestPermission(fragment: Fragment, permissionCallback: PermissionCallback) {
        if (!callbacks.contains(permissionCallback)) {
            callbacks.add(permissionCallback)
        }

        val context = fragment.requireContext()
        if (context.isGranted(ACCESS_FINE_LOCATION)) {
            // This broadcasts to all callbacks, so earlier registrants also receive
            // ALREADY_GRANTED.
            notifyCallbacks(PermissionResult.ALREADY_GRANTED)
            return
        }

        // When shouldShowDialog returns false, nothing is shown and no callback is called.
        if (stepsLocationManager.shouldShowDialog()) {
            val allowLocationDialog = AllowLocationDialog()

            allowLocationDialog.arguments = bundleOf("MODE" to "FOREGROUND")

            // The tag lookup blocks a second dialog while one is already in the fragment manager.
            // In that case the new dialog is dropped, and this call only registers its callback,
            // which still gets the first dialog's result.
            if (fragment.parentFragmentManager.findFragmentByTag(AllowLocationDialog::class.simpleName) == null) {
                // allowStateLoss lets the commit proceed even after the host's state has been
                // saved.
                fragment.parentFragmentManager.commit(allowStateLoss = true) {
                    add(allowLocationDialog, AllowLocationDialog::class.simpleName)
                }

                // Declining (false) broadcasts nothing.
                allowLocationDialog.callback = DialogClickListener {
                    if (it) {
                        fragment.beginRequest(ACCESS_FINE_LOCATION) {
                            when (it) {
                                PermissionResult.DENIED -> notifyCallbacks(PermissionResult.DENIED)
                                PermissionResult.PERMANENTLY_DENIED -> notifyCallbacks(PermissionResult.PERMANENTLY_DENIED)
                                PermissionResult.GRANTED, PermissionResult.ALREADY_GRANTED -> notifyCallbacks(
                                    PermissionResult.GRANTED) }
                        }
                    }
                }

            }


        }

    }

    /** Whether fine (precise) location is held, not only the approximate one. */
    fun isPreciseLocationGranted(): Boolean = stepsLocationManager.context.isGranted(ACCESS_FINE_LOCATION)

    /**
     * This iterates the live list, so a callback that registers a new callback during the loop
     * would modify the ArrayList while it is being iterated.
     */
    fun notifyCallbacks(result: PermissionResult) {
        for (callback in callbacks) {
            callback.onResult(result)
        }
    }
}
