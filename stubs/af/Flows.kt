package af

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Stand-in under the shortened name that the code calls on flows for kotlinx.coroutines'
 * distinctUntilChanged: a repeated equal value, as Room and WorkManager re-emit, is passed on once.
 */
fun <T> Flow<T>.g(): Flow<T> = distinctUntilChanged()

/**
 * kotlinx.coroutines' debounce under its shortened name: a value is passed on once no newer one
 * has come for [timeoutMillis].
 */
@OptIn(FlowPreview::class)
fun <T> Flow<T>.k(timeoutMillis: Long): Flow<T> = debounce(timeoutMillis)
