/*
 * Builds an ExploreSliderWipEvent on the exploreSliderEvents dispatcher, taking the title of the
 * first Wip entry in locationLiveData.
 */
package app.explore.model

import com.steps.app.steps.v3.domain.model.ExploreMapsData
import kotlinx.coroutines.withContext

private suspend inline fun PinViewModel.loadExploreTitle()
= withContext(exploreSliderEvents.dispatcher) {
    ExploreSliderWipEvent(
        asProductionAppId = locationLiveData
            .value
            ?.filterIsInstance<ExploreMapsData.Wip>()
            ?.firstOrNull()
            ?.exploreTitle
            ?.replace("Explore ", "")
            ?: "",
        exploreSliderEvents = exploreSliderEvents,
    )
}
