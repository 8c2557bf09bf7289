// Stand-in for androidx.hilt:hilt-work's HiltWorkerFactory (not served) under its obfuscated
// name: WorkManager asks it for a worker by class name, and it hands the call on to the
// WorkerBinding that the application registered under that name.
package C2

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.workerfactory.WorkerBinding

class a_2(private val factories: Map<Any, Any>) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val provider = factories[workerClassName] as dagger.internal.Provider<*>? ?: return null
        return (provider.get() as WorkerBinding).createWorker(appContext, workerParameters)
    }
}
