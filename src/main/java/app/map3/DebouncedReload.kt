/*
 * Runs the reload callback, restarts the fragment's header-string job, then waits 200 ms before
 * notifying the reload listener.
 */
package app.map3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun debouncedReload(
    reloadCallback: suspend () -> Unit,
    fragment: BaseMapFragment<*>
){

        reloadCallback()
        // Cancelling first stops an earlier header job from running alongside the new one.
        fragment.searchJob?.cancel()
        fragment.searchJob = fragment.viewModelScope.launch {
            fragment.invokeStringHeaderItem()
        }
        delay(200)
        fragment.reloadListener?.onFinished()

}
