package app.dialog

import android.view.View
import androidx.fragment.app.Fragment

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
                (listener.owner as Fragment).requireActivity()
                    .onBackPressedDispatcher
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
