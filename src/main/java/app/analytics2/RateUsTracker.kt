/*
 * Sends the rate-us click event with the popup version and context string, building a JSON payload
 * and handing it with the client to d_2.m0; a JSONException while building is logged and the event
 * is dropped.
 */
package app.analytics2

import android.content.Context
import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineDispatcher
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient

class RateUsTracker(
  context: Context,
  private val defaultDispatcher: CoroutineDispatcher
) : BaseContextReceiver(context) {

  /** The default dispatcher, on which the role change events are sent. */
  val dispatcher: CoroutineDispatcher
    get() = defaultDispatcher

  fun trackRateUsClicked(popupVersion: String, context: String) {
    try {
      val payload = JSONObject().apply {
        put("popup_version", popupVersion)
        put("context", context)
      }
      d_2.m0(analyticsClient as AnalyticsClient, "app_appStoreRating_rateUs_clicked", payload)
    } catch (e: JSONException) {
      AppLog.e(e)
    }
  }
}
