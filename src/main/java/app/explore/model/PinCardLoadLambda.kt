/*
 * Observes one pin card from the repository, drops consecutive equal emissions, and passes each
 * remaining card through branch 0 of MapActionLambda with this view model, position and original
 * card.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class PinCardLoadLambda(
    val viewModel: PinViewModel,
    val card: MapPinCard,
    val saved: Boolean,
    val position: LatLng,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repo = viewModel.pinCardRepository
        val collector = repo.observePinCard(card, saved)

        val flow = collector.distinctUntilChanged()
        val collectorLimited = MapActionLambda(
            this.viewModel, this.position, this.card, 0,
        )
        // collect suspends until the flow ends or the calling scope is cancelled.
        flow.collect(collectorLimited)
    }
}
