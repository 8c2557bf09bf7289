package app.analytics2

import android.content.Context
import app.events.PriceScreenEvents
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Has no body, so all behavior comes from BaseContextReceiver and PriceScreenEvents.
 */
class AnalyticsContextTracker(
  val context: Context,
  private val defaultDispatcher: CoroutineDispatcher
) : BaseContextReceiver(context), PriceScreenEvents
