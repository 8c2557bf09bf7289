package app.tags

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.compose.runtime.internal.composableLambdaInstance
import app.onboarding.ComposeContentLambda
import app.sheet2.ScreenName
import util.CursorUtil

@ScreenName("TagsInfoDialog")
class TagsInfoDialogFragment : InjectableFragmentB() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Both callbacks share one class: kind 0 sends the close result, and kind 1 sends the done
        // result.
        // ComposeContentLambda kind 13 draws the dialog with those two callbacks.
        return CursorUtil.createComposeView(this, composableLambdaInstance(1318442735, true, ComposeContentLambda(this, 13)))
    }

    /**
     * Posts ACTION_CLOSE under args.resultKey only when the args parse as TagInfoArgs. It
     * dismisses in either case.
     */
    internal fun sendCloseResult() {
        val args = arguments?.getParcelable<Parcelable>("ARGS") as? TagInfoArgs
        if (args != null) {
            parentFragmentManager.setFragmentResult(
                    args.resultKey,
                    bundleOf(
                            "ID" to args.id,
                            "KEY_ACTION" to "ACTION_CLOSE"
                    )
            )
        }
        dismiss()
    }
}
