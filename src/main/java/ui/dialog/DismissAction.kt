/*
 * Dismisses the leave dialog when run; any kind other than 0 first tells its leave listener the
 * leave was confirmed.
 */
package ui.dialog

internal class DismissAction(private val owner: LeaveMapConfirmDialog, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> owner.dismiss()
            else -> {
                owner.leaveListener.onLeaveConfirmed()
                owner.dismiss()
            }
        }
    }
}
