package app.tags

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.compose.composeIn
import app.sheet2.ScreenName

@ScreenName("TagsInfoDialog")
class TagsInfoDialogFragment : InjectableFragmentB() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Both callbacks share one class: kind 0 sends the close result, and kind 1 sends the done
        // result.
        return composeIn {
            TagsInfoDialogRoute(
                    close = TagsInfoDialogAction(this@TagsInfoDialogFragment, 0),
                    done = TagsInfoDialogAction(this@TagsInfoDialogFragment, 1)
            )
        }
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
