package auth.signup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.accesspermission.AccessPermissionDialogNew
import app.imagesave.CameraFragment
import gallery.GalleryBottomSheet
import gallery.GalleryParams
import gallery.ItemType
import app.onboarding.EventFragment
import app.permission.PermissionCallback
import app.permission.PermissionResult
import app.location2.PermissionDialogFragment
import app.permissionsettings.PermissionSettingsDialog
import app.recommendation.RecommendBottomSheetDialog
import app.createpost.CreateReviewBottomSheet
import app.sheet2.FragmentTransactions
import app.ui.FragmentUtils
import app.util5.AppUtils
import kotlinx.coroutines.launch

/**
 * Routes one permission result to its screen. caseId decides which fragment type target must be,
 * and a mismatch throws ClassCastException at the cast.
 */
class ResultListener(
    val target: Fragment,
    val caseId: Int,
) : PermissionCallback {
    override fun onPermissionResult(result: PermissionResult) {
        when(caseId) {
            0 -> {
                val fragment = target as ChangeUserAvatarFragment
                // On the avatar screen, a grant, a permanent denial and a cancel all still open
                // the picker; only other outcomes show the denial message.
                when {
                    result.isGranted() -> {
                        fragment.showEditUserScreen()
                    }

                    result.isPermanentlyDenied() -> {
                        fragment.showEditUserScreen()
                    }

                    result.isCancelled() -> {
                        fragment.showEditUserScreen()
                    }
                    else -> {
                        FragmentUtils.showPermissionDenied(fragment)
                    }
                }
            }
            1 -> {
                val sheet = target as GalleryBottomSheet
                when {
                    // Gallery loading runs in the view model's scope while the camera sheet opens
                    // at once, so the load may finish after the camera is showing.
                    result.isGranted() -> {
                        val viewModel = sheet.viewModel
                        viewModel.viewModelScope.launch {
                            viewModel.loadGallery()
                        }
                        CameraFragment().show(
                            sheet.parentFragmentManager,
                            CameraFragment::class.java.simpleName
                        )
                    }
                    // Any denial offers the settings dialog; an outcome matching neither branch is
                    // ignored.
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
            2 -> {
                val fragment = target as CameraFragment
                when {
                    // Without a grant the camera controls are never bound, so the sheet is closed.
                    result.isGranted() -> fragment.bindControls()
                    else -> fragment.dismiss()
                }
            }
            3 -> {
                val sheet = target as CreateReviewBottomSheet
                when {
                    result.isGranted() -> {
                        sheet.showMediaPicker()
                    }

                    // A permanent denial shows nothing here, unlike other refusals, which show the
                    // denial message.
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
                        dialog.viewModel.onPermissionGranted()
                    }
                    result.isPermanentlyDenied() -> {}// do nothing
                    else -> {
                        FragmentUtils.showPermissionDenied(dialog)
                    }
                }
            }
            // This case ignores the result entirely and always opens the avatar gallery.
            5 -> {
                val fragment = target as EventFragment
                val fragmentManager = fragment.parentFragmentManager
                val params = GalleryParams(primarySource = ItemType.AVATAR, screenKey = "edit_user_screen")
                FragmentTransactions().showFragment(
                    GalleryBottomSheet().apply {
                        arguments = bundleOf(
                            "OBJECT" to params
                        )
                    },
                    fragmentManager,
                    addToBackStack = false
                )
            }
            6 -> {
                val dialog = target as AccessPermissionDialogNew
                when {
                    // Only a grant sends a positive result back; no other branch sends a result.
                    result.isGranted() -> {
                        AppUtils.sendFragmentResult(
                            dialog,
                            "ACCESS_PERMISSION_REQUEST",
                            bundleOf(
                                "ACCESS_PERMISSION_RESULT" to true
                            )
                        )
                        dialog.dismiss()
                    }

                    result.isDenied() -> FragmentUtils.showPermissionDenied(dialog)

                    result.isCancelled() -> dialog.dismiss()
                    // The message is shown first, then the dialog is closed.
                    result.isPermanentlyDenied() -> {
                        FragmentUtils.showPermissionDenied(dialog)
                        dialog.dismiss()
                    }
                }
            }
            else -> {
                // Every other caseId, including negative ones, expects a PermissionDialogFragment,
                // which is dismissed whatever the outcome.
                val dialog = target as PermissionDialogFragment
                when {
                    result.isDenied() || result.isPermanentlyDenied() -> {
                        FragmentUtils.showPermissionDenied(dialog)
                    }
                }
                dialog.dismiss()
            }
        }
    }
}
