/*
 * Watches one request's WorkManager state, dropping repeated and null values, and passes each
 * change to WorkInfoCollector.
 */
package app.map2

import androidx.work.WorkRequest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectWorkInfo(viewModel: MapViewModel, request: WorkRequest) =
    viewModel.workManager.getWorkInfoByIdFlow(request.id).distinctUntilChanged()
        .filter { it != null }
        .collect(WorkInfoCollector(viewModel))
