/*
 * Handles a permission result for one of three screens picked by caseId, casting target to that
 * screen's type. On a grant, case 1 loads gallery images and opens the camera, case 3 opens the
 * media picker and case 4 emits attachment ids; denials show a settings dialog or a denied notice.
 * Any other caseId does nothing.
 */
package auth.signup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.imagesave.CameraFragment
import gallery.GalleryBottomSheet
import app.permission.PermissionCallback
import app.permission.PermissionResult
import app.permissionsettings.PermissionSettingsDialog
import app.recommendation.RecommendBottomSheetDialog
import app.createpost.CreateReviewBottomSheet
import app.ui.FragmentUtils
import kotlinx.coroutines.launch

class ResultListener(
    val target: Fragment,
    val caseId: Int,
) : PermissionCallback {
    override fun onResult(result: PermissionResult) {
        when(caseId) {
            1 -> {
                // The cast throws ClassCastException if target is not a GalleryBottomSheet, so
                // caseId must match the fragment passed in.
                val sheet = target as GalleryBottomSheet
                when {
                    result.isGranted() -> {
                        val viewModel = sheet.viewModel
                        // Image loading runs in the sheet view model's scope while the camera
                        // dialog is shown at once, without waiting for it.
                        viewModel.viewModelScope.launch {
                            viewModel.loadImages()
                        }
                        CameraFragment().show(
                            sheet.parentFragmentManager,
                            CameraFragment::class.java.simpleName
                        )
                    }
                    // Both a plain and a permanent denial lead to the settings dialog here, unlike
                    // cases 3 and 4.
                    result.isDenied() || result.isPermanentlyDenied() -> {
                        val dialog = PermissionSettingsDialog()
                        dialog.arguments = bundleOf(
                            "TYPE" to "STORAGE_PERMISSION_TYPE",
                            "TITLE" to 2131886145,
                            "DESCRIPTION" to 2131886214,
                        )
                        dialog.permissionString = "android.permission.CAMERA"
                        dialog.show(
                            sheet.parentFragmentManager,
                            PermissionSettingsDialog::class.java.simpleName
                        )
                    }
                }
            }
            3 -> {
                val sheet = target as CreateReviewBottomSheet
                when {
                    result.isGranted() -> {
                        sheet.showMediaPicker()
                    }

                    // A permanent denial is ignored; any other non-granted result shows the denied
                    // notice.
                    result.isPermanentlyDenied() -> {}// do nothing
                    else -> {
                        FragmentUtils.showPermissionDenied(sheet)
                    }
                }
            }
            4 -> {
                val dialog = target as RecommendBottomSheetDialog
                when {
                    result.isGranted() -> {
                        dialog.viewModel.emitAttachmentIds()
                    }
                    result.isPermanentlyDenied() -> {}// do nothing
                    else -> {
                        FragmentUtils.showPermissionDenied(dialog)
                    }
                }
            }
        }
    }
}
