package af

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Stand-in under the shortened name that the code calls on flows for kotlinx.coroutines'
 * distinctUntilChanged: a repeated equal value, as Room and WorkManager re-emit, is passed on once.
 */
fun <T> Flow<T>.g(): Flow<T> = distinctUntilChanged()
