/*
 * Reports a scroll on the pricing screen, sending only the pricing page version in the JSON
 * payload to d_2.m0 with the tracker's client.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class PricingScreenScrolledEvent(
    private val pricingPageVersion: String,
    private val tracker: AnalyticsContextTracker,
) {
    fun send() {
        try {
            val extraData = JSONObject()
            extraData.put("pricing_page_version", pricingPageVersion)

            // Only JSONException is caught, so a tracker whose client is not an AnalyticsClient
            // makes this call throw out of send.
            d_2.m0(tracker.client as AnalyticsClient, "app_gfe_pricing_screen_scrolled", extraData)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.logger.e(AppError.ApiCallError(e.message ?: "", ""))
            } else {
                AppLog.logger.e(e)
            }
        }
    }
}
