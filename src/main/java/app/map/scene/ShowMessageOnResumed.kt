/*
 * Shows the one-step tooltip as a snackbar on the fragment's main layout, waiting until the
 * fragment's view lifecycle is resumed.
 */
package app.map.scene

import androidx.lifecycle.withResumed
import app.ui.dialog.TextOnlyItem
import app.snackbar.SnackbarUtils
import com.steps.app.steps.R
import kotlinx.coroutines.CoroutineScope

class ShowMessageOnResumed(
    private val owner: OneStepMapFragment,
) : suspend (CoroutineScope) -> Unit {

    private val messageResId: Int = R.string.tooltip_onestep

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the view lifecycle is resumed; binding must be non-null then or the !!
        // throws.
        owner.viewLifecycleOwner.lifecycle.withResumed {
            val item = TextOnlyItem(owner.getString(messageResId), TextOnlyItem.defaultRect)
            SnackbarUtils.show(item, owner.binding!!.clMain)
        }
    }
}
