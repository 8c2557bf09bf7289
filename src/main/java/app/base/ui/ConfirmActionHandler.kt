package app.base.ui

import android.os.Parcelable
import androidx.core.os.bundleOf

/** Click handler for [ConfirmActionDialog]: kind 0 closes, any other kind confirms. */
class ConfirmActionHandler(
    val dialog: ConfirmActionDialog,
    val kind: Int, // 0 = close (result ACTION_CLOSE), any other value = done (result ACTION_DONE)
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> ConfirmActionDialog.sendCloseResultAndDismiss(dialog)
            else -> {
                // This is the same lookup as the close path. If ARGS is missing or is not a
                // DialogArgs, no result is sent, but the dismiss below still runs.
                val args = dialog.arguments?.getParcelable<Parcelable>("ARGS") as? DialogArgs
                if (args != null) {
                    // ID is sent with the action so that results arriving under one resultKey can
                    // be told apart.
                    dialog.parentFragmentManager.setFragmentResult(
                        args.resultKey,
                        bundleOf("ID" to args.id, "KEY_ACTION" to "ACTION_DONE"),
                    )
                }
                dialog.dismiss()
            }
        }
    }
}
