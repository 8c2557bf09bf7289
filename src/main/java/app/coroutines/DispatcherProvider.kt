package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the component hands to the classes it builds.
 */
object DispatcherProvider {
    val io: CoroutineDispatcher = Dispatchers.IO

    val default: CoroutineDispatcher = Dispatchers.Default
}
