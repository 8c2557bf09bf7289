/*
 * Picks the media permissions for the OS level and reports ALREADY_GRANTED when context.isGranted
 * passes for that set. Otherwise it shows a popup with an images title and description and leaves
 * the popup's click handling to AllowClickListener.
 */
package app.permission

import K4.ScreenHolder
import android.Manifest.permission.ACCESS_MEDIA_LOCATION
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.steps.app.steps.R
import app.ui.dialog.PermissionPopup

class MediaPermissionPrompt : ScreenHolder(2) {
    private val titleResId = R.string.permission_dialog_title_for_images_and_videos
    private val descriptionResId = R.string.permission_dialog_description_for_images

    override fun requestPermission(fragment: Fragment, permissionCallback: PermissionCallback) {
        // This uses the same version ladder as MediaPermissionCheck; for example, a Q device gets
        // READ_EXTERNAL_STORAGE and ACCESS_MEDIA_LOCATION. Keep the two in step so that the
        // pre-check and the request cover the same permissions.
        val dependent = when {
            versionUtils.isAtLeastTiramisu() ->
                arrayOf(
                    READ_MEDIA_IMAGES,
                    ACCESS_MEDIA_LOCATION
                )

            versionUtils.isAtLeastQ() ->
                arrayOf(
                    READ_EXTERNAL_STORAGE,
                    ACCESS_MEDIA_LOCATION
                )

            else -> arrayOf(READ_EXTERNAL_STORAGE)
        }

        val context = fragment.requireContext()
        if (context.isGranted(*dependent)) {
            permissionCallback.onResult(PermissionResult.ALREADY_GRANTED)
            return
        }

        val popup = PermissionPopup()

        val title = fragment.requireContext().getString(titleResId)
        val description = fragment.requireContext().getString(descriptionResId)

        // Both strings are resolved here and passed as arguments under the "title" and
        // "description" keys.
        popup.arguments = bundleOf("title" to title, "description" to description)

        popup.show(fragment.parentFragmentManager, PermissionPopup::class.java.simpleName)

        // The listener is attached after show(). Its arguments come in the order fragment,
        // callback, this, unlike the camera and notification case, which passes this before the
        // callback.
        popup.popupClickListener =
            AllowClickListener(fragment, permissionCallback, this)
    }
}
