/*
 * Passes each list of places it receives, together with the stored search, pin card and area, to
 * FeatureSelectionLambda.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.search.AreaInfo
import com.steps.app.steps.v3.ui.model.search.Search
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SearchResultsListener(
    val owner: HomeFragment,
    val search: Search,
    val pin: MapPinCard,
    val area: AreaInfo
) : Function1<List<*>, Unit> {
    override fun invoke(places: List<*>) {
        // lifecycleScope cancels this work when the fragment's lifecycle is destroyed.
        owner.lifecycleScope.launch(
            context = owner.defaultDispatcher,
            block = FeatureSelectionLambda(places, owner, search, pin, area)
        )
    }
}
