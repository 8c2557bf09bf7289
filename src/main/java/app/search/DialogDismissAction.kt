package app.search

import androidx.core.os.bundleOf

/** Mode 0 dismisses [dialog]; any other mode first reports the confirmation as a fragment result. */
class DialogDismissAction(
    private val dialog: ClearHistoryConfirmationDialog,
    private val mode: Int,
) : Function0<Unit> {

    /**
     * Only the key signals confirmation; the bundle is always empty.
     */
    override fun invoke() {
        when (mode) {
            0 -> dialog.dismiss()
            else -> {
                dialog.parentFragmentManager.setFragmentResult("CONFIRMATION_DIALOG_FLAG", bundleOf())
                dialog.dismiss()
            }
        }
    }
}
