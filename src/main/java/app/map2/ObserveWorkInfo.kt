/*
 * Feeds one work id's updates to ErrorEmitter, dropping consecutive repeats so a failure posts
 * once.
 */
package app.map2

import androidx.work.getWorkInfoByIdFlow
import java.util.UUID
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun MapViewModel.observeWorkInfo(workId: UUID) {
    workManager.getWorkInfoByIdFlow(workId)
            .distinctUntilChanged()
            .collect(ErrorEmitter(this))
}
