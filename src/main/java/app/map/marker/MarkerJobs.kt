package app.map.marker

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Runs one marker job on the given dispatcher and returns its result: a renderer or bubble job
 * (a suspend block), or a compiled suspend lambda such as StyleImageCheckCoroutine.
 */
suspend fun <T> withContext(context: CoroutineContext, job: suspend () -> T): T =
    kotlinx.coroutines.withContext(context) { job() }

@Suppress("UNCHECKED_CAST")
suspend fun <T> withContext(context: CoroutineContext, job: Function2<CoroutineScope, Continuation<T>, Any?>): T =
    kotlinx.coroutines.withContext(context, job as suspend CoroutineScope.() -> T)
