package app.components

import android.app.Application
import app.client.ClientSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * What the component reads from its application module: the application, and the main
 * dispatcher.
 */
object ComponentUtils {
    fun application(module: ClientSettings): Application = module.context as Application

    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
