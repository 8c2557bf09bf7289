/*
 * Reacts to the map's sheets. When a sheet closes, the view model leaves the map. When a dismiss
 * happens while the profile sheet is flagged as expanded, the flag is cleared and the sheet's
 * behaviour is set to expanded again.
 */
package app.map2

import app.binding.MapBinding
import app.sheet2.SheetCallback as DismissListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.dialog.SheetClosedListener

class MapSheetCallback2(
    private val fragment: MapFragment,
) : SheetClosedListener, DismissListener {
    /** The map screen, which the subscription dialog opens the plans from. */
    val screen: MapFragment get() = fragment

    override fun onSheetClosed() {
        fragment.viewModel.leaveMap(false)
    }

    override fun onDismiss() {
        with(fragment.binding as MapBinding) {
            with(profileSheet) {
                // The flag is cleared first, so a second dismiss does nothing until something sets
                // it again.
                if (isExpanded) {
                    isExpanded = false
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
