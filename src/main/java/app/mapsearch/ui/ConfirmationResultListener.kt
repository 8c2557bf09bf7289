package app.mapsearch.ui

import android.os.Bundle

/** The map search's answer to its clear-history confirmation (kind 0): the history is deleted and the search starts over from its suggestions. */
class ConfirmationResultListener(val owner: MapSearchFragment, val kind: Int) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) = owner.viewModel.clearSearchDatabase()
}
