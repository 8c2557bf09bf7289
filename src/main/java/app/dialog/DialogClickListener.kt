package app.dialog

import android.view.View
import app.onboarding.EventFragment

class DialogClickListener(
    val dialog: UndoChangesDialog,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Mode 0 calls onBackPressed() on the owner activity's back-press dispatcher and then dismisses. Every
        // other mode only dismisses.
        when (mode) {
            0 -> {
                // discard changes
                val listener =
                    dialog.listener
                (listener.owner as EventFragment).requireActivity()
                    .getOnBackPressedDispatcher()
                    .onBackPressed()
                dialog.dismiss()
            }

            else -> {
                // cancel
                dialog.dismiss()
            }
        }
    }
}
