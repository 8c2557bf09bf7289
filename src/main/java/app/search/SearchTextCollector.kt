package app.search

import androidx.lifecycle.withStarted
import app.binding.SearchPanelBinding
import app.util6.AppHelpers

/** Hands the search field's text state to the view model once the screen is started. */
class SearchTextCollector(private val screen: SearchFragment) {
    suspend operator fun invoke() {
        // withStarted suspends until the lifecycle reaches STARTED, then runs the block once. It
        // throws if the lifecycle is destroyed first.
        screen.lifecycle.withStarted {
            val b = (screen.binding!! as SearchPanelBinding)
            screen.viewModel.onTextChanged(AppHelpers.bindTextState(b.etSearch))
        }
    }
}
