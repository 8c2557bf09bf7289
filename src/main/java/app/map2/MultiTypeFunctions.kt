package app.map2

import ui.dialog.LeaveMapListener

/**
 * The leave-map dialog's default listener (type 9): confirming the leave does nothing more
 * unless the dialog's owner sets its own listener.
 */
class MultiTypeFunctions(@JvmField val type: Int) : LeaveMapListener {
    @Override
    override fun onLeaveConfirmed() {
    }

}
