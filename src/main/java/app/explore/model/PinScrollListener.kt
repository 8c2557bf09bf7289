package app.explore.model

import androidx.recyclerview.widget.RecyclerView
import app.ui.util.ViewHelpers
import mapsearch.SearchByLocationFragment

/**
 * Scroll listener shared by several screens; [kind] selects which screen [target] belongs to.
 */
internal class PinScrollListener(private val target: Any, private val kind: Int) : RecyclerView.OnScrollListener() {
    /** The place search's results list, kind 1. */
    constructor(fragment: SearchByLocationFragment) : this(fragment, 1)

    /**
     * Kinds: 1 SearchByLocationFragment. A target of the wrong type throws
     * ClassCastException at its cast.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            // Hides the keyboard as soon as a drag starts.
            1 -> if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                val fragment = target as mapsearch.SearchByLocationFragment
                ViewHelpers.hideKeyboard(fragment.binding!!.etSearch)
            }
        }
    }
}
