/*
 * Shows a text-only hint snackbar once the fragment's view lifecycle is at least resumed,
 * suspending until then.
 */
package app.explore.model

import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.withResumed
import app.ui.dialog.TextOnlyItem
import app.snackbar.SnackbarUtils.Companion.showSnackbar

internal class ShowHintWhenResumed(
    private val fragment: HomeFragment,
    @StringRes private val stringResId: Int,
    private var view: View?,
) {

    suspend fun run() {
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        lifecycle.withResumed {
            val showHintSnackbar = TextOnlyItem(
                fragment.getString(stringResId),
                margins = TextOnlyItem.defaultMargins
            )
            // Uses the given view, else the binding root; binding must be non-null here or !!
            // throws.
            showSnackbar(showHintSnackbar, view ?: fragment.binding!!.root)
        }
    }
}
