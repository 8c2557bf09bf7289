/*
 * Refreshes one map in the explore list in place. The first ExploreMap entry with the map's id is
 * replaced by a fresh conversion. The first Banner for that id is rebuilt from loadStepMap's
 * result.
 */
package app.explore.model

import com.steps.app.steps.v3.domain.model.ExploreMapsData
import com.steps.app.steps.v3.ui.model.map.StMap

internal class ReplaceExploreMapAction(
    private val viewModel: PinViewModel,
    private val exploreMaps: MutableList<ExploreMapsData>,
    private val map: StMap
) {
    suspend fun run() {
        val banner = viewModel.loadStepMap()

        val mapIndex = exploreMaps
            .indexOfFirst { it is ExploreMapsData.ExploreMap && it.id == map.id }

        val bannerIndex = exploreMaps
            .indexOfFirst { it is ExploreMapsData.Banner && it.map.id == map.id }

        // An index of -1 means not found; missing entries are left out, not added.
        if (mapIndex > -1) {
            exploreMaps[mapIndex] = map.toExploreMap()
        }

        // The banner stays unchanged when loadStepMap returns null.
        if (banner != null && bannerIndex > -1) {
            exploreMaps[bannerIndex] = ExploreMapsData.Banner(
                map = banner.map,
                paidState = banner.paidState
            )
        }
    }
}
