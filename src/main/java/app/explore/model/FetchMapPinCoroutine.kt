package app.explore.model

import af.g
import af.k
import com.steps.app.steps.v3.ui.model.map.StMap

internal class FetchMapPinCoroutine(
    val viewModel: MapViewModel,
    val map: StMap
) {
    suspend operator fun invoke() {
        // Each map emitted for map.id goes to the kind-1 branch, which starts a map load.
        viewModel.mapRepository
            .observeMap(map.id)
            .g()
            .k(150L)
            .collect(ModelCollector(viewModel, 1))
    }
}
