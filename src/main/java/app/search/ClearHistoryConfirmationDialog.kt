/*
 * Shows a Compose confirmation for clearing search history. Dismissing only closes it, while
 * confirming first posts the CONFIRMATION_DIALOG_FLAG result to the parent fragment manager and
 * then closes.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.compose.createComposeView
import app.sheet2.ScreenName

@ScreenName(name = "ClearHistoryConfirmationDialog")
class ClearHistoryConfirmationDialog : HiltFragmentBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createComposeView {
            // Mode 0 only dismisses the dialog, and mode 1 reports the confirmation before
            // dismissing.
            ClearHistoryConfirmationContent(
                onDismiss = DialogDismissAction(this@ClearHistoryConfirmationDialog, 0),
                onConfirm = DialogDismissAction(this@ClearHistoryConfirmationDialog, 1),
            )
        }
    }
}
