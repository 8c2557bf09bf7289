/*
 * Streams one map's repository updates into the kind-1 ModelCollector, which launches a map load
 * for each.
 */
package app.explore.model

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.debounce
import com.steps.app.steps.v3.ui.model.map.StMap

internal class FetchMapPinCoroutine(
    val viewModel: MapViewModel,
    val map: StMap
) {
    suspend operator fun invoke() {
        viewModel.mapRepository
            .observeMap(map.id)
            .distinctUntilChanged()
            .debounce(150L)
            .collect(ModelCollector(viewModel, 1))
    }
}
