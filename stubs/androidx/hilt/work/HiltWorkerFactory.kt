// Stand-in for androidx.hilt:hilt-work's HiltWorkerFactory (not served): WorkManager asks it for a
// worker by class name, and it hands the call on to the WorkerBinding (hilt-work's
// WorkerAssistedFactory) that the application registered under that name.
package androidx.hilt.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.workerfactory.WorkerBinding
import javax.inject.Provider

class HiltWorkerFactory(private val workerFactories: Map<String, Provider<WorkerBinding>>) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val provider = workerFactories[workerClassName] ?: return null
        return provider.get().createWorker(appContext, workerParameters)
    }
}
