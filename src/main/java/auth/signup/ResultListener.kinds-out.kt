// Out of the build. The kinds of ResultListener that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ResultListener.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// ResultListener.kt, first commit lines 9-11:
import gallery.GalleryParams
import gallery.ItemType
import app.onboarding.EventFragment

// ResultListener.kt, first commit lines 33-53:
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

// ResultListener.kt, first commit lines 86-93:
            2 -> {
                val fragment = target as CameraFragment
                when {
                    // Without a grant the camera controls are never bound, so the sheet is closed.
                    result.isGranted() -> fragment.bindControls()
                    else -> fragment.dismiss()
                }
            }

// ResultListener.kt, first commit lines 121-171:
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
