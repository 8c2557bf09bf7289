package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The context goes only to the base class and is not kept as a property here.
 */
class DispatchingReceiver2(
  context: Context,
  val defaultDispatcher: CoroutineDispatcher
) : BaseContextReceiver(context, 0)
