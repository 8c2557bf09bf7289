package app.lifecycle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** An activity whose screens may all hear the actions it posts. */
interface ActionFlowOwner {
    val actionFlow: Flow<Any>
}

/**
 * Hands [listener] each action that this activity posts, while [owner] is at least created; the
 * listener takes the type of action the activity posts. An activity that posts none gives nothing.
 */
@Suppress("UNCHECKED_CAST")
fun FragmentActivity.collectFlowWhenCreated(owner: LifecycleOwner, listener: (Nothing) -> Unit) {
    val flow = (this as? ActionFlowOwner)?.actionFlow ?: return
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.CREATED) { flow.collect { (listener as (Any) -> Unit)(it) } }
    }
}
