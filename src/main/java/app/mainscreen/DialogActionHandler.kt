/*
 * Builds a click action for LeaveAppDialog. Action 0 only dismisses; any other value sends an
 * empty result under LEAVE_APP_DIALOG_KEY and then dismisses.
 */
package app.mainscreen

import android.os.Bundle
import androidx.fragment.app.setFragmentResult

fun DialogActionHandler(dialog: LeaveAppDialog, action: Int): Function0<Unit> {
    return {
        when (action) {
            0 -> dialog.dismiss()
            else -> {
                val bundle = Bundle.EMPTY
                dialog.setFragmentResult("LEAVE_APP_DIALOG_KEY", bundle)
                dialog.dismiss()
            }
        }
    }
}
