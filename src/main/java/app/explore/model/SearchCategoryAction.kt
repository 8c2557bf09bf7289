package app.explore.model

import app.recommendation.RecommendationViewModel

/** A "view all" tap, chosen by [kind]: 1 shows all of the recommendation sheet's sections. */
class SearchCategoryAction(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (target as RecommendationViewModel).refreshSections(true)
        }
    }
}
