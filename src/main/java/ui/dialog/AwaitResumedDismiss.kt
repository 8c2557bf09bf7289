package ui.dialog

import androidx.lifecycle.withResumed

internal suspend fun awaitResumedDismiss(view: MapPinUpdatesBottomSheet) {
    // Waits until the sheet is at least resumed before dismissing it
    view.lifecycle.withResumed {
        // If the lifecycle is destroyed first, this block does not run.
        view.dismiss()
    }
}
