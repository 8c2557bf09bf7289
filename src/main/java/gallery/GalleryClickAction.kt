/*
 * Runs one of the gallery sheet's button actions, chosen by actionType, as a () -> Unit click
 * callback. Index 0 requests media permission and, once it is granted, loads images and hides the
 * no-permission panel. Index 1 dismisses the sheet. Index 2 sends the view model's selectedMedia
 * as a SendResult event. Index 3 turns the view model's folders into GalleryFolder items and asks
 * for the folder screen. Any other value requests camera permission through the fragment's
 * layoutHelper.
 */
package gallery

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.await.UnitMidiInputDeviceSelector
import app.cursor.CursorUtil
import app.future.FutureBridge
import app.gallery.GalleryFolder
import app.settings.PermissionSettings
import auth.signup.ResultListener
import com.steps.app.steps.v3.ui.model.gallery.ScaledLocalMedia
import kotlinx.coroutines.launch

class GalleryClickAction(
    private val fragment: GalleryBottomSheet,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> {
                // The permission request suspends, so it runs in the fragment's lifecycleScope and
                // is cancelled if the fragment is destroyed first.
                fragment.lifecycleScope.launch {
                    val permission =
                        if (fragment.versionUtils.isAtLeastTiramisu()) android.Manifest.permission.READ_MEDIA_IMAGES
                        else android.Manifest.permission.READ_EXTERNAL_STORAGE
                    val requestResult = CursorUtil.permissionBuilder(
                        fragment = fragment,
                        permission = permission
                    ).build()
                    val result = UnitMidiInputDeviceSelector.requestPermissions(requestResult)
                    // Once granted, images load in the view model's scope while the no-permission
                    // panel is hidden straight away.
                    if (FutureBridge.isAllGranted(result)) {
                        fragment.getViewModel()
                            .let { viewModel ->
                                viewModel.viewModelScope.launch {
                                    viewModel.loadImages()
                                }
                            }
                        fragment.updatePermissionView(hasPermission = true)
                        return@launch
                    }
                    // When the system will no longer show the permission dialog, the app's
                    // settings screen is opened instead.
                    if (FutureBridge.isPermanentlyDenied(result)) {
                        PermissionSettings.open(fragment = fragment)
                        return@launch
                    }
                    if (FutureBridge.isAnyDenied(result)) {
                        fragment.updatePermissionView(hasPermission = false)
                    }
                }
            }

            1 -> {
                fragment.dismiss()
            }

            2 -> {
                // handleAction receives this SendResult, posts it under gallery_result and
                // dismisses the sheet.
                fragment.getViewModel().let { viewModel ->
                    viewModel.sendEvent(
                        event = SendResult(
                            result = ScaledLocalMedia.fromLocalMedia(
                                selectedMedia = viewModel.selectedMedia
                            )
                        )
                    )
                }
            }

            3 -> {
                fragment.getViewModel().let { viewModel ->
                    val folders = viewModel.folders?.map { folder ->
                        GalleryFolder(
                            bucketId = folder.bucketId,
                            title = folder.name.orEmpty(),
                            previewPath = folder.data[0].path.orEmpty()
                        )
                    }.orEmpty()
                    // If there are no folders, or folders is null, nothing opens.
                    if (folders.isNotEmpty()) {
                        viewModel.sendEvent(
                            event = OpenFoldersScreen(
                                folders = folders
                            )
                        )
                    }
                }
            }

            else -> {
                // Also reached by any unknown actionType, not only by the camera button's 4.
                fragment.layoutHelper.requestPermission(
                    fragment = fragment,
                    permissionCallback = ResultListener(fragment, 1)
                )
            }
        }
    }
}
