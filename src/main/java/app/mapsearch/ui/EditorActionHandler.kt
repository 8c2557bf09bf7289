/*
 * Handles the keyboard action key for several search and reply screens, casting owner to the
 * screen that kind picks and returning whether the action was consumed. Each branch reacts to one
 * action id, SEARCH or DONE, by hiding the keyboard or submitting. Returning false leaves the
 * action to the text view's default handling.
 */
package app.mapsearch.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.createpost.CreateReplyReviewDialog
import app.map.search.RecommendSearchFragment
import app.search.categories.SearchCategoryFragment
import app.ui.util.ViewHelpers
import mapsearch.SearchByLocationFragment

// kind selects which screen's search field this listener is attached to
class EditorActionHandler(
    val owner: Fragment,
    val kind: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {

        when (kind) {

            // Consumes every action: the keyboard is hidden either way, and only SEARCH also
            // submits the query.
            0 -> {

                return with(owner as MapSearchFragment) {

                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                        ViewHelpers.hideKeyboard(binding!!.etSearch)
                        viewModel.submitQuery("Map Done")

                    } else {

                        ViewHelpers.hideKeyboard(binding!!.etSearch)

                    }

                    true
                }
            }

            1 -> {

                return with(owner as CreateReplyReviewDialog) {

                    return if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // The reply is submitted before the dialog is dismissed; any action other
                        // than DONE is left unhandled.
                        submitReply()
                        dismiss()
                        true
                    } else false
                }
            }

            3 -> {

                return with(owner as SearchCategoryFragment) {

                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        ViewHelpers.hideKeyboard(binding!!.etSearch)
                        true
                    } else false
                }
            }

            4 -> {

                return with(owner as SearchByLocationFragment) {

                    // Only DONE is consumed here, unlike the SEARCH that kinds 0, 3 and the
                    // default branch answer.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        ViewHelpers.hideKeyboard(binding!!.etSearch)
                        true
                    } else false
                }
            }

            else -> {

                // Kind 2, and any kind not matched above, is treated as the recommend search
                // screen; an owner of another type throws ClassCastException.
                return with(owner as RecommendSearchFragment) {

                    return when (actionId) {

                        EditorInfo.IME_ACTION_SEARCH -> {
                            ViewHelpers.hideKeyboard(binding!!.etSearch)
                            true
                        }

                        else -> false
                    }
                }
            }
        }
    }
}
