/*
 * Waits half a second, then launches FeatureLoadingStarter in the fragment's scope.
 */
package app.map3

import kotlinx.coroutines.delay

suspend fun delayedFirstLoad(fragment: BaseMapFragment<*>) {
    delay(500L)
    fragment.launchInScope(FeatureLoadingStarter(fragment))
}
