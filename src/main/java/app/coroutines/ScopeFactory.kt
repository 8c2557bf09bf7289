package app.coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Builds the coroutine scopes the component gives long-lived stores.
 */
object ScopeFactory {
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    fun supervisorJob(): CompletableJob = SupervisorJob()
}
