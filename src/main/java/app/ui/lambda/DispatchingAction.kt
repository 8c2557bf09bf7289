package app.ui.lambda

import android.view.View
import app.interop.SharedHelpers
import kotlin.jvm.internal.Ref

/**
 * A click action whose kind picks what it does with its two values. Kind 9: a web address tapped
 * in a see-more text (first is the Ref holding the address, second the text view) opens it.
 */
class DispatchingAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> SharedHelpers.openUrl((second as View).context, (first as Ref.ObjectRef<*>).element as String)
        }
    }
}
