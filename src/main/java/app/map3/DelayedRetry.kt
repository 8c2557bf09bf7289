/*
 * After 500 ms, launches LoadSourcesAction in the fragment's scope.
 */
package app.map3

import kotlinx.coroutines.delay

suspend fun delayedRetry(fragment: BaseMapFragment<*>) {
    delay(500L)
    fragment.launchInScope(LoadSourcesAction(fragment))
}
