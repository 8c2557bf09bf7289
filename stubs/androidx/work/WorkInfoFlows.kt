package androidx.work

import androidx.lifecycle.asFlow
import java.util.UUID
import kotlinx.coroutines.flow.Flow

// Stands in for WorkManager 2.9's getWorkInfoByIdFlow (the served work-runtime is 2.8.1): the
// work's info as a flow, handed on from its LiveData.
fun WorkManager.getWorkInfoByIdFlow(id: UUID): Flow<WorkInfo?> = getWorkInfoByIdLiveData(id).asFlow()
