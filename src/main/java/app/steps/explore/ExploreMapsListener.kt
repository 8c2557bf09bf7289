package app.steps.explore

import android.view.View
import com.steps.app.steps.v3.domain.model.ExploreMapsData
import com.steps.app.steps.v3.ui.model.map.StMap

/** What the explore slider's map gallery tells its host (ExploreMapsAdapter): a follow, a map card's tap, the work-in-progress card's tap. */
interface ExploreMapsListener {
    fun followMap(map: ExploreMapsData.ExploreMap, view: View, mapId: Any, userStatus: String)

    fun clickExploreMapCard(map: ExploreMapsData.ExploreMap)

    /** A banner's tap, with the banner's map. */
    fun clickExploreMapCard(map: StMap)

    fun clickWipCard()
}
