package app.options

import androidx.core.os.bundleOf
import app.base.ui.UserMoreOptionsDialog
import app.base.ui.UserMoreOptionsPayload

/**
 * The more-options dialog's option (kind 4): posts the payload's result under "RESULT_KEY" to
 * MORE_OPTIONS_RESULT_KEY, where the user list listens, then closes the dialog.
 */
class OptionSelectedAction(val kind: Int, val dialog: UserMoreOptionsDialog, val payload: UserMoreOptionsPayload) : () -> Unit {
    override fun invoke() {
        dialog.parentFragmentManager.setFragmentResult("MORE_OPTIONS_RESULT_KEY", bundleOf("RESULT_KEY" to payload.result))
        dialog.dismiss()
    }
}
