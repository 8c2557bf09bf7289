package explore

import com.steps.app.steps.v3.ui.model.search.Search

/**
 * Taps on search rows: SearchResultAdapter reports a row's tap (onItemClick) and its image's tap
 * (onItemLongClick); ExploreAdapter reports a history row's tap (popUp), its end icon (append) and
 * "clear all". A listener overrides the taps of the lists it serves.
 */
interface TabListener {
    fun onItemClick(search: Search) {}
    fun onItemLongClick(search: Search) {}
    fun popUp(search: Search) {}
    fun append(search: Search) {}
    fun clearAll() {}
}
