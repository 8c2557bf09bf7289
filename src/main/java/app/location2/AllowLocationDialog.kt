/*
 * Shows the location prompt as a dialog fragment with a Compose view and reports the user's answer
 * to callback. Cancelling reports false. handleAction forwards the allowLocation value of a
 * FinishAction when that action asks for a result, and then dismisses the dialog.
 */
package app.location2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.onboarding.ComposeContentLambda
import app.sheet2.ScreenName
import util.CursorUtil
import androidx.compose.runtime.internal.composableLambdaInstance

@ScreenName("AllowLocationDialog")
class AllowLocationDialog : HiltFragmentBase() {

    /**
     * When this is null, the answer is dropped and the dialog still closes.
     */
    var callback: ResultListener? = null

    override fun onCancel(dialog: DialogInterface) {
        callback?.onResult(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return CursorUtil.createComposeView(this, composableLambdaInstance(-1638439493, true, ComposeContentLambda(this, 14)))
    }

    /** Hands the choice to [callback] and closes the dialog. */
    internal fun handleAction(action: FinishAction) {
        // When withResult is false the dialog closes without calling callback.
        if (action.withResult) callback?.onResult(action.allowLocation)
        dismiss()
    }
}
