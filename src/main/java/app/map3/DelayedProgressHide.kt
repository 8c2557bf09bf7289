/*
 * Clears the fragment's loading state after a 400 ms pause.
 */
package app.map3

import kotlinx.coroutines.delay

suspend fun delayedProgressHide(fragment: BaseMapFragment<*>) {
    delay(400L)
    fragment.setLoadingState(false)
}
