/*
 * Collects a flow only while a lifecycle owner is at least STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Collects [flow] into [collector] while [owner] is at least started, again after each restart. */
fun <T> collectWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, collector: FlowCollector<T>) {
    // The launch is cancelled when the owner is destroyed.
    owner.lifecycleScope.launch {
        // Collection is cancelled below STARTED and starts afresh on each restart, so a cold flow
        // is collected from its beginning again.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect(collector) }
    }
}

/**
 * Adapts a suspend lambda to a FlowCollector for the function above.
 */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, action: suspend (T) -> Unit) =
    collectWithLifecycle(this, owner, FlowCollector { action(it) })
