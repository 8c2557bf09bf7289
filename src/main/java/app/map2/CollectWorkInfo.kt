package app.map2

import androidx.work.WorkRequest
import kotlinx.coroutines.flow.filter

/**
 * Null work infos are dropped, so the collector only sees real states.
 */
suspend fun collectWorkInfo(viewModel: MapViewModel, request: WorkRequest) =
    af.g0_2.g(viewModel.workManager.getWorkInfoByIdFlow(request.id))
        .filter { it != null }
        .collect(WorkInfoCollector(viewModel))
