/*
 * Shows a confirmation dialog whose Compose content comes from ComposeContentLambda with kind 2.
 * It also lets callers close the dialog while reporting that close to the parent fragment manager,
 * keyed by the resultKey of the DialogArgs stored under "ARGS".
 */
package app.base.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import app.onboarding.ComposeContentLambda
import app.sheet2.ScreenName
import androidx.core.os.bundleOf
import util.CursorUtil

/**
 * Confirmation dialog; reports ACTION_DONE or ACTION_CLOSE to the parent fragment manager.
 */
@ScreenName(name = "ConfirmActionDialog")
class ConfirmActionDialog : HiltFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val content = ComposeContentLambda(this, 2)
        return CursorUtil.createComposeView(this, composableLambdaInstance(2076824488, true, content))
    }

    companion object {
        @JvmStatic
        fun sendCloseResultAndDismiss(dialog: ConfirmActionDialog) {
            // If the arguments hold no DialogArgs under "ARGS", no result is sent and the dialog
            // is still dismissed. Otherwise the bundle carries the args id under "ID" and
            // "ACTION_CLOSE" under "KEY_ACTION".
            val args = dialog.arguments?.getParcelable<Parcelable>("ARGS") as? DialogArgs
            if (args != null) {
                dialog.parentFragmentManager.setFragmentResult(
                    args.resultKey,
                    bundleOf("ID" to args.id, "KEY_ACTION" to "ACTION_CLOSE"),
                )
            }
            dialog.dismiss()
        }
    }
}
