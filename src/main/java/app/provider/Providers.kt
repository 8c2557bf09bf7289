package app.provider

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The coroutine module under the name the sign-up fragment bases call it by: the dispatcher they
 * inject is ApplicationProvider's.
 */
object Providers {
    @JvmStatic
    fun provideNavigationInsetsController(): CoroutineDispatcher = ApplicationProvider.provide()
}
