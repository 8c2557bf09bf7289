package explore

import app.explore.model.SearchCategory
import app.explore.model.SmartSearch
import com.steps.app.steps.v3.ui.model.map.StMap

/** A tapped category row of the search list (ExploreAdapter's filterListener). */
interface CategoryClickListener {
    operator fun invoke(category: SearchCategory) {}
}

/** The search screen's request to confirm clearing its history. */
interface ExploreSectionListener {
    fun onShowDialog()
}

/** A tapped banner row of the search list, with its map. */
interface ExtraListener {
    fun popUp(map: StMap)
}

/** A tapped divider row of the search list. */
interface AggregateNode {
    operator fun invoke()
}

/** A tapped row of the search list that carries no result: a divider, or the smart-search row with its query. */
interface MapQueryCallback : AggregateNode {
    operator fun invoke(search: SmartSearch)
}
