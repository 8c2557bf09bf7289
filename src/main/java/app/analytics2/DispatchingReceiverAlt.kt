/*
 * Passes the injected context to BaseContextReceiver and makes the injected CoroutineDispatcher a
 * public property.
 */
package app.analytics2

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class DispatchingReceiverAlt @Inject constructor(
    context: android.content.Context,
    val dispatcher: CoroutineDispatcher
) : BaseContextReceiver(context, 0) {
}
