/*
 * When the dialog shows, finds its design_bottom_sheet frame and sets the sheet to fully expanded
 * and hideable, with the collapsed state skipped, so dragging it down goes straight to hidden
 * instead of stopping at a collapsed height.
 */
package app.ui.anim

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener
{
    override fun onShow(dialog: DialogInterface)
    {
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isHideable = true
        behavior.skipCollapsed = true
    }
}
