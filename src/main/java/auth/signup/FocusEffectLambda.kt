package auth.signup

import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation

/** The login form's first effect: moves the focus to its first field. */
internal class FocusEffectLambda(
    private val focusRequester: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        focusRequester.requestFocus()
        return Unit
    }
}
