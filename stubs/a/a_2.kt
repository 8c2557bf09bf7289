package a

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

/**
 * Stands for Compose's window-insets modifiers and fragment-ktx's result listener under their
 * shortened name: v keeps clear of the system bars, x listens for a fragment result by its key.
 * i is Hilt's state check (its Preconditions.checkState).
 */
object a_2 {
    @JvmStatic
    fun x(fragment: Fragment, requestKey: String, listener: (String, android.os.Bundle) -> Unit) =
        fragment.setFragmentResultListener(requestKey, listener)

    @JvmStatic
    fun v(modifier: Modifier): Modifier = modifier.systemBarsPadding()

    @JvmStatic
    fun i(expression: Boolean, message: String) = dagger.hilt.internal.Preconditions.checkState(expression, message)
}
