package app.ui.lambda

import android.view.View
import app.interop.SharedHelpers
import app.tags.OnBoardingViewHolder
import app.tags.TagItemViewHolder
import app.tags.TitleItem
import kotlin.jvm.internal.Ref

/**
 * A click action whose kind picks what it does with its two values. Kind 9: a web address tapped
 * in a see-more text (first is the Ref holding the address, second the text view) opens it. Kind
 * 10: the tag editor's tip row closed (first its OnBoardingViewHolder, second the row's item) is
 * told to the holder's close listener. Kinds 11 (add tag) and 12 (a category's more icon): the
 * row's item (second) is handed to the listener of its TagItemViewHolder (first), if still alive.
 */
class DispatchingAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> SharedHelpers.openUrl((second as View).context, (first as Ref.ObjectRef<*>).element as String)
            10 -> (first as OnBoardingViewHolder).closeClickListener.get()?.invoke(second as TitleItem)
            11, 12 -> {
                @Suppress("UNCHECKED_CAST")
                ((first as TagItemViewHolder).listener.get() as ((Any) -> Unit)?)?.invoke(second!!)
            }
        }
    }
}
