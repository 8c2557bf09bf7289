/*
 * On refresh, casts its target to PaywallFragment2 (throwing for any other type) and launches
 * consumeFlags with that view model's flag repository and price-screen events in its
 * viewModelScope.
 */
package app.paywall.wiring

import androidx.lifecycle.viewModelScope
import app.paywall.PaywallFragment2
import app.paywall.PlansTask
import app.subscribe.consumeFlags
import kotlinx.coroutines.launch

class PlansRefreshTask(val target: Any) : PlansTask {
    override fun refresh() {
        val fragment = target as PaywallFragment2
        val viewModel = fragment.getViewModel()
        viewModel.viewModelScope.launch { consumeFlags(viewModel.featureFlagsRepository, viewModel.priceScreenEvents) }
    }
}
