/*
 * Base for bottom sheet dialogs. It fixes the theme and, each time the dialog is shown, finds the
 * Material sheet container and stores its BottomSheetBehavior in behavior. For full-screen sheets
 * it also opens the sheet expanded. behavior is assigned only in that show listener, so reading it
 * before the dialog shows throws.
 */
package app.sheet2

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.steps.app.steps.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import feedback.FeedbackDialog
import javax.inject.Inject

open class BaseBottomSheetDialogFragment: BottomSheetDialogFragment() {
    @Inject
    lateinit var activityFragment: FragmentTransactions

    lateinit var behavior: BottomSheetBehavior<*>

    final override fun getTheme(): Int {
        return R.style.AppTheme_TransparentStyle
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { dialog ->
                val sheetDialog = dialog as BottomSheetDialog
                // The cast throws if the container is missing or is not a FrameLayout.
                val bottomSheet = sheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                behavior = BottomSheetBehavior.from(bottomSheet)

                if (isFullscreenSheet()) {
                    if (this@BaseBottomSheetDialogFragment::behavior.isInitialized) {
                        behavior.apply {
                            state = BottomSheetBehavior.STATE_EXPANDED
                            // skipCollapsed only takes effect on a hideable sheet, so dragging
                            // down from expanded hides the sheet instead of stopping at the
                            // collapsed height.
                            isHideable = true
                            skipCollapsed = true
                        }
                    }
                }
            }
        }
        return dialog
    }

    open fun isFullscreenSheet(): Boolean {
        return this is FeedbackDialog
    }

    /** Closes the sheet; the screens' handlers call it by this name, as on BaseFragment. */
    fun close() = dismiss()
}
