package app.workerfactory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Builds one worker class; the application's worker factory keeps one under each worker's class
 * name.
 */
interface WorkerBinding {
    fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker
}
