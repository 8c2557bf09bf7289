/*
 * Relays focus and hide callbacks to the search fragment: focus changes move focus on its field
 * only while the field is empty, and a hide request closes the fragment.
 */
package app.map.search

import app.callback.HideCallback
import app.ui.anim.FocusCallback

class SearchFocusListener(
    private val fragment: RecommendSearchFragment
) : FocusCallback, HideCallback {
    override fun onSearchFocusChanged(hasFocus: Boolean) {
        if (!fragment.hasSearchText()) {
            if (!hasFocus) {
                fragment.binding!!.etSearch.clearFocus()
            } else {
                fragment.binding!!.etSearch.requestFocus()
                // Puts the cursor at the end of the text; since the field is empty here, that is
                // index 0.
                fragment.binding!!.etSearch.setSelection(fragment.binding!!.etSearch.text.length)
            }
        }
    }

    override fun onHideRequested() {
        fragment.closeFragment()
    }
}
