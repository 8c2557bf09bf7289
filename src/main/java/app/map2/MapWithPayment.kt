/*
 * Bundles a map, its recommender items, a mutable paid state and nullable loaded flag.
 */
package app.map2

import app.billing.PaidState
import ui.recommenders.RecommendersListItem
import com.steps.app.steps.v3.ui.model.map.StMap

data class MapWithPayment(
    val map: StMap,
    val contributors: List<RecommendersListItem>,
    var paid: PaidState,
    val mapHasLoaded: Boolean?,
)
