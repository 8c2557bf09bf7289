package async

import scheduler.DefaultDispatcher

/**
 * Stands for kotlinx.coroutines' Dispatchers under the name the map screen's base gives it:
 * Default and IO.
 */
object Dispatchers {
    @JvmField
    val defaultDispatcher = DefaultDispatcher(kotlinx.coroutines.Dispatchers.Default)

    @JvmField
    val ioDispatcher = DefaultDispatcher(kotlinx.coroutines.Dispatchers.IO)
}
