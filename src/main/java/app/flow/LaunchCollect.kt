package app.flow

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Hands each value of the flow to [collector] while [owner]'s lifecycle lasts. */
fun <T> Flow<T>.launchCollect(owner: LifecycleOwner, collector: FlowCollector<T>) {
    owner.lifecycleScope.launch { collect(collector) }
}
