package app.mapsearch.ui

import androidx.lifecycle.withStarted
import app.util6.AppHelpers

// Passes the current search text to the view model once the fragment is at least started.
suspend fun MapSearchFragment.searchTextSync() {

    // The block runs at once if already started, otherwise suspends until STARTED.
    withStarted {

        viewModel.setQuery(
            AppHelpers.bindTextState(binding!!.etSearch)
        )
    }
}
