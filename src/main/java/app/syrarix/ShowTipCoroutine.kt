/*
 * Suspends until the fragment is at least resumed, then shows the drag-down tutorial text as a
 * snackbar on the root view.
 */
package app.syrarix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import com.steps.app.steps.R
import app.ui.dialog.TextOnlyItem
import snackbar.SnackbarUtils

suspend fun NewStepsInsightFragment.showTipCoroutine() {
	withStateAtLeast(Lifecycle.State.RESUMED) {
		SnackbarUtils.showSnackbar(
			TextOnlyItem(
				text = getString(R.string.dragged_down_tutorial),
				margins = TextOnlyItem.defaultMargins,
			),
			binding.root
		)
	}
}
