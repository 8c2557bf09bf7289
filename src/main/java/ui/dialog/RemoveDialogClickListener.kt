/*
 * Kind 0 posts an empty Bundle under CONFIRMATION_DIALOG_FLAG to the parent fragment manager and
 * then dismisses. Any other kind only dismisses.
 */
package ui.dialog

import android.os.Bundle
import android.view.View

internal class RemoveDialogClickListener(
    private val owner: RemoveConfirmationDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                owner.parentFragmentManager.setFragmentResult(
                    "CONFIRMATION_DIALOG_FLAG",
                    Bundle()
                )
                owner.dismiss()
            }

            else -> owner.dismiss()
        }
    }
}
