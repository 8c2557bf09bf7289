package app.units

import app.map.search.RecommendSearchFragment
import com.steps.app.steps.v3.ui.model.search.Search
import explore.TabListener

/** The recommend search's result taps: a row or its image loads that place's recommendations. */
class UnitsPreference(private val fragment: RecommendSearchFragment) : TabListener {
    override fun onItemClick(search: Search) = fragment.viewModel.loadRecommendations(search)

    override fun onItemLongClick(search: Search) = fragment.viewModel.loadRecommendations(search)
}
