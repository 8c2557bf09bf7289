package app.dispatch

import javax.inject.Qualifier

/** Marks the CoroutineDispatcher for CPU work (Dispatchers.Default) among the injected ones. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
