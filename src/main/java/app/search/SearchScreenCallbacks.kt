/*
 * Routes search-panel events from the explore list, focus and submit listeners into
 * SearchFragment's binding and view model. Every handler reads the panel binding through a
 * non-null assertion, so it may only run while the view exists. Only onSubmit branches on mode.
 */
package app.search

import app.binding.SearchPanelBinding
import app.ui.anim.SubmitListener
import app.ui.focus.FocusListener
import app.ui.util.ViewHelpers
import app.util5.AppUtils
import explore.CategoryClickListener
import explore.SearchListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * SAM callback wrappers for [SearchFragment].
 * Only [onSubmit] depends on [mode]: 3 submits the typed search, any other mode closes the screen.
 */
class SearchScreenCallbacks(
    private val screen: SearchFragment,
    private val mode: Int,
) : SearchListener, CategoryClickListener, FocusListener, SubmitListener {

    override fun onSearchClick() {
        val b = (screen.binding!! as SearchPanelBinding).etSearch
        ViewHelpers.hideKeyboard(b)
        // Hides the keyboard from the search field, then submits the query tagged as Tapped.
        screen.viewModel.submitQuery("Tapped")
    }

    override fun showClearHistoryDialog() {
        // The result listener is registered before the dialog is shown, so a confirmation that
        // posts CONFIRMATION_DIALOG_FLAG reaches clearSearchDatabase.
        AppUtils.listenFragmentResult(screen, "CONFIRMATION_DIALOG_FLAG", screen::clearSearchDatabase)
        ClearHistoryConfirmationDialog()
            .show(
                screen.parentFragmentManager,
                ClearHistoryConfirmationDialog::class.java.simpleName,
            )
    }

    override fun onFocusChanged(hasFocus: Boolean) {
        val b2 = (screen.binding!! as SearchPanelBinding)
        if (!hasFocus) {
            b2.etSearch.clearFocus()
        } else {
            b2.etSearch.requestFocus()
        }
        // When the field is empty, the focus change is repeated, and on gaining focus the cursor
        // moves to the end, which is index 0.
        if (b2.etSearch.text.length <= 0) {
            if (!hasFocus) {
                b2.etSearch.clearFocus()
            } else {
                b2.etSearch.requestFocus()
                b2.etSearch.setSelection(b2.etSearch.text.length)
            }
        }
    }

    override fun onSubmit() {
        when (mode) {
            3 -> {
                val b3 = (screen.binding!! as SearchPanelBinding)
                val viewModel = screen.viewModel
                val search = b3.etSearch.text.toString()
                // The save is launched in the view model scope, so reset() below runs without
                // waiting for it to finish.
                viewModel.viewModelScope.launch { viewModel.saveSearch(search) }
                screen.viewModel.reset()
            }
            else -> screen.closeFragment()
        }
    }
}
