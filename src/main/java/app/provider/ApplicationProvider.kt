package app.provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The app's coroutine module as the Hilt fragment bases call it: provide() is the main-thread
 * dispatcher they inject.
 */
object ApplicationProvider {
    @JvmStatic
    fun provide(): CoroutineDispatcher = Dispatchers.Main

    @JvmStatic
    fun get(): CoroutineDispatcher = provide()
}
