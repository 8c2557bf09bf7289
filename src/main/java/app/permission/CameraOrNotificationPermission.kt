/*
 * Handles two permissions chosen by an integer kind: 0 means camera, and any other value means
 * notifications. Camera goes straight to the system request. Notifications first show a choice
 * dialog whose click is handled by AllowClickListener. In both cases a permission that is already
 * held is reported as ALREADY_GRANTED without prompting.
 */
package app.permission

import K4.ScreenHolder
import android.Manifest
import androidx.fragment.app.Fragment
import app.accesspermission.ChoiceDialogFragment
import app.accesspermission.ChoiceDialogFragmentAlt
import app.sheet2.FragmentTransactions

class CameraOrNotificationPermission(
    private val kind: Int
) : ScreenHolder(
    2
) {
    override fun requestPermission(fragment: Fragment, permissionCallback: PermissionCallback) {
        when (kind) {
            // Example: kind 0 checks CAMERA, while kind 1 or -5 takes the notification branch.
            0 -> {
                val context = fragment.requireContext()
                if (context.isGranted(Manifest.permission.CAMERA)) {
                    permissionCallback.onResult(PermissionResult.ALREADY_GRANTED)
                } else {
                    fragment.requestWithCallback(Manifest.permission.CAMERA, permissionCallback)
                }
            }
            else -> {
                val context = fragment.requireContext()
                if (context.isGranted(Manifest.permission.POST_NOTIFICATIONS)) {
                    permissionCallback.onResult(PermissionResult.ALREADY_GRANTED)
                } else {
                    // Passing false always picks ChoiceDialogFragment, so the Alt variant is
                    // reached only with true.
                    showRationaleDialog(false, fragment, permissionCallback)
                }
            }
        }
    }

    private fun showRationaleDialog(
        include: Boolean,
        fragment: Fragment,
        callback: PermissionCallback,
    ) {
        val dialogFragment = if (include) ChoiceDialogFragmentAlt() else ChoiceDialogFragment()

        val clickListener = AllowClickListener(fragment, this, callback)
        // Each dialog type declares its own callback property. Matching on the concrete type lets
        // the same listener be assigned to either one.
        when (dialogFragment) {
            is ChoiceDialogFragment -> dialogFragment.callback = clickListener
            is ChoiceDialogFragmentAlt -> dialogFragment.callback = clickListener
        }

        // The dialog is added only while the fragment is attached and not detached; otherwise
        // nothing is shown and the callback is never called.
        if (fragment.isAdded && !fragment.isDetached) {
            FragmentTransactions().addFragment(dialogFragment, fragment.parentFragmentManager)
        }
    }
}
