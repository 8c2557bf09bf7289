/*
 * Like DispatchingReceiverAlt, except that the injected CoroutineDispatcher stays private instead
 * of being exposed.
 */
package app.analytics2

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class DispatchingReceiverAlt2 @Inject constructor(
    context: android.content.Context,
    private val defaultDispatcher: CoroutineDispatcher
) : BaseContextReceiver(context, 0) {
}
