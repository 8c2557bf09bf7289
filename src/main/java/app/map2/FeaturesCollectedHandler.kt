/*
 * A callback that takes the features found under a map tap and passes them to SelectFeatureById on
 * a coroutine. Along with them it passes the search, pin card, area, clicked tag and fullscreen
 * flag it was built with.
 */
package app.map2

import androidx.lifecycle.lifecycleScope
import com.steps.app.steps.v3.ui.model.map.TagObject
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.search.AreaInfo
import com.steps.app.steps.v3.ui.model.search.Search
import kotlinx.coroutines.launch

class FeaturesCollectedHandler(private val fragment: MapFragment,
                               private val query: Search,
                               private val pinCard: MapPinCard,
                               private val areaInfo: AreaInfo,
                               private val tagClicked: TagObject?,
                               private val isFullscreen: Boolean) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Launched in the fragment's lifecycle scope on the fragment's default dispatcher, so the
        // work is cancelled along with that lifecycle.
        fragment.lifecycleScope.launch(fragment.defaultDispatcher) {
            SelectFeatureById(p1 as List<ClickableFeature>, fragment, query, pinCard, areaInfo,
                tagClicked, isFullscreen
            ).invoke()
        }
    }
}
