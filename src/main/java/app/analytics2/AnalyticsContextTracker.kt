package app.analytics2

import android.content.Context
import app.events.PriceScreenEvents
import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The pricing screens' analytics, sent through BaseContextReceiver's client.
 */
class AnalyticsContextTracker(
  val context: Context,
  private val defaultDispatcher: CoroutineDispatcher
) : BaseContextReceiver(context), PriceScreenEvents {
    override suspend fun onScreenCreated() = withContext(defaultDispatcher) {
        d_2.l0(client, "app_celiac_awareness_levels_screen_open")
    }
}
