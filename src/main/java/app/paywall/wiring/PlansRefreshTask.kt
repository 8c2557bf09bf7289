package app.paywall.wiring

import androidx.lifecycle.viewModelScope
import app.paywall.PaywallFragment2
import app.paywall.PlansTask
import app.subscribe.ConsumeFlagsCoroutine
import kotlinx.coroutines.launch

class PlansRefreshTask(val target: Any) : PlansTask {
    override fun refresh() {
        PaywallFragment2.VERSION
        // target must be a PaywallFragment2; any other object fails this cast with
        // ClassCastException before anything is launched.
        val fragment = target as PaywallFragment2
        val viewModel = fragment.viewModel
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared
        // rather than when the fragment's view goes away.
        viewModel.viewModelScope.launch(block = ConsumeFlagsCoroutine(viewModel, null))
    }
}
