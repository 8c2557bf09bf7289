// Stands in for WorkManager 2.9's getWorkInfoByIdFlow, which the served work-runtime 2.8.1 lacks:
// hands on to the work's LiveData.
package androidx.work

import androidx.lifecycle.asFlow
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** The work's info, each time it changes. */
fun WorkManager.getWorkInfoByIdFlow(id: UUID): Flow<WorkInfo> = getWorkInfoByIdLiveData(id).asFlow().filterNotNull()
