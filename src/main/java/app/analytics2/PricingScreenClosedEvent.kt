/*
 * Reports that the pricing screen was closed. It merges session properties with the test version,
 * media id, pricing page version and price variation into one JSON payload, then hands it to
 * d_2.m0 with the tracker's client.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject

class PricingScreenClosedEvent(
    private val sessionInfo: MapName,
    private val testVersion: String,
    private val mediaId: String,
    private val pricingPageVersion: String,
    private val priceVariation: String,
    private val tracker: AnalyticsContextTracker,
) {

    fun send() {
        try {
            val extraData = JSONObject()
            // Session properties are written first, and the four pricing fields follow via
            // JSONObject.put, which replaces any same-named key already present.
            sessionInfo.putProps(extraData)
            extraData.put("test_version", testVersion)
            extraData.put("media_id", mediaId)
            extraData.put("pricing_page_version", pricingPageVersion)
            extraData.put("price_variation", priceVariation)

            d_2.m0(tracker.client as AnalyticsClient, "app_pricing_screen_closed", extraData)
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
