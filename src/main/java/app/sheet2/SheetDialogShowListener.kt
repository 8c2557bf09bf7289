/*
 * Show listener for BaseBindingBottomSheet dialogs. It finds the Material sheet container, gives
 * it the screen height when owner.isGallery() is true, and stores its behavior on owner. In
 * gallery mode it expands the sheet, then lets owner.setupDialog run with the dialog passed to the
 * constructor. The behavior must be stored before the last check, which requires it.
 */
package app.sheet2

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.steps.app.steps.R
import app.interop.SharedHelpers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SheetDialogShowListener(private val owner: BaseBindingBottomSheet<*>, sheetDialog: BottomSheetDialog) :
    DialogInterface.OnShowListener {

    private val dialog: Dialog = sheetDialog

    override fun onShow(dialog: DialogInterface) {
        val sheetDialog = dialog as BottomSheetDialog

        // The cast throws if the container is missing or is not a FrameLayout.
        val bottomSheet = sheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

        // Set explicit height for full-screen bottom sheets
        if (owner.isGallery()) {
            val layoutParams = bottomSheet.layoutParams
            val screenHeight = SharedHelpers.getScreenBounds(owner.requireContext()).height()
            layoutParams.height = screenHeight
            // Reassigning layoutParams makes the view request a new layout at the screen height.
            bottomSheet.layoutParams = layoutParams
        }

        owner.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)


        // Configure full-screen behavior for bottom sheet
        if (owner.isGalleryMode && owner.bottomSheetBehavior != null) {
            owner.bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            owner.bottomSheetBehavior!!.isHideable = true
            owner.bottomSheetBehavior!!.skipCollapsed = true
        }

        // Initialize the content view once the sheet is ready
        if (owner.binding != null && !owner.dialogReady && owner.bottomSheetBehavior != null) {
            owner.setupDialog(this.dialog)
        }
    }
}
