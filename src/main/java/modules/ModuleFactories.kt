package modules

import android.app.Application
import app.client.ClientSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The app's dispatcher and application bindings as the view-model factory calls them, each made
 * afresh on every call.
 */
object ModuleFactories {
    @JvmStatic
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @JvmStatic
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @JvmStatic
    fun provideApplication(module: ClientSettings): Application = module.context as Application
}
