/*
 * Inserts at most one header item at index 0 of the caller's list, mutating it in place.
 */
package app.explore.model

import com.steps.app.steps.v3.domain.model.ExploreMapsData

class BannerInsertJob(
    private val viewModel: MapViewModel,
    private val items: MutableList<ExploreMapsData>,
    private val showWip: Boolean,
    private val wipName: String,
) {

    suspend fun invoke() {
        val banner = viewModel.loadBanner()
        val hasBanner = items.any { it is ExploreMapsData.Banner }
        val hasWip = items.any { it is ExploreMapsData.Wip }
        when {
            !hasBanner && banner != null -> {
                items.add(0, ExploreMapsData.Banner(banner.title, banner.subscription))
            }
            !hasBanner && !hasWip && showWip -> {
                items.add(0, ExploreMapsData.Wip(wipName))
            }
        }
    }
}
