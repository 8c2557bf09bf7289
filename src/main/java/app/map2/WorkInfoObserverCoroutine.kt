/*
 * Follows one WorkManager job's info by id, skips unchanged values, and passes each through
 * RoomModelCollector with code 9 to WorkInfoFailureHandler.
 */
package app.map2

import app.repository.RoomModelCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import java.util.UUID

suspend fun MapViewModel.observeWorkInfo(workId: UUID) {
    workManager.getWorkInfoByIdFlow(workId)
        .distinctUntilChanged()
        .collect(RoomModelCollector(WorkInfoFailureHandler(this@observeWorkInfo), 9))
}
