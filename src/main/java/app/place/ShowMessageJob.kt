/*
 * Shows a string resource as a snackbar on the fragment's root view, waiting until the view
 * lifecycle is resumed.
 */
package app.place

import androidx.lifecycle.withResumed
import app.ui.dialog.TextItem
import app.ui.dialog.TextOnlyItem
import app.snackbar.SnackbarUtils

suspend fun ShowMessageJob(fragment: PlaceProfileFragment, messageResId: Int) {
    fragment.viewLifecycleOwner.lifecycle.withResumed {
        SnackbarUtils.show(TextItem(fragment.getString(messageResId), TextOnlyItem.defaultMargins, 2), fragment.binding!!.root)
    }
}
