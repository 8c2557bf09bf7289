package app.place

import androidx.lifecycle.withResumed
import app.ui.dialog.TextItem
import app.ui.dialog.TextOnlyItem

suspend fun ShowMessageJob(fragment: PlaceProfileFragment, messageResId: Int) {
    // Waits on the view lifecycle, so binding.root exists when the message shows.
    fragment.viewLifecycleOwner.lifecycle.withResumed {
        TextItem(fragment.getString(messageResId), TextOnlyItem.defaultMargins, 2).display(fragment.binding.root)
    }
}
