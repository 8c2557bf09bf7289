/*
 * When a DisposableEffect starts, adds a new observer to the host's player and returns the
 * disposer built for that observer.
 */
package onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.effects.ListenerDisposer

class DisposableEffectFactory(
    private val state: HostState,
    private val isLoading: MutableState<Boolean>,
    private val caseIndex: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Indices past 1 share the last variant
        val variant = if (caseIndex == 0 || caseIndex == 1) caseIndex else 2
        val observer = AnalyticsHolder2(isLoading, variant)
        state.player.addListener(observer)
        // The disposer case is the variant plus two, so variants 0, 1 and 2 map to 2, 3 and 4.
        return ListenerDisposer(variant + 2, state, observer)
    }
}
