package app.ui.anim

import af.Z_2
import af.g0_2
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import u0.S_2

/**
 * Collects this flow into [state] while [lifecycle] is at least in [minActiveState].
 */
suspend fun <T> Z_2<T>.collectWithLifecycle_(
    lifecycle: Lifecycle, minActiveState: Lifecycle.State, state: S_2<T>
) {

    // The flow pauses below minActiveState and flowWithLifecycle restarts the upstream when the
    // state returns.
    g0_2.i(
        flowWithLifecycle(
            lifecycle,
            minActiveState,
        ).distinctUntilChanged(),
        StateCollector(state, null)
    )
}
