/*
 * Wraps the feature load in coroutineScope, so its async children finish before invoke returns.
 */
package app.map3

import kotlinx.coroutines.coroutineScope

class FeatureLoadingStarter(private val viewModel: BaseMapFragment<*>) {
    suspend operator fun invoke() {
        coroutineScope { FeatureLoadingSuspend(viewModel).invoke(this) }
    }
}
