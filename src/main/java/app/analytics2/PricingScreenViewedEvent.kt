/*
 * Reports a pricing screen view twice. First it goes to Firebase with a bundle of user id and map
 * id, then as a JSON payload of session properties and pricing fields through d_2.m0.
 */
package app.analytics2

import analytics.AnalyticsClient
import app.repository.PaywallVersion
import androidx.core.os.bundleOf
import com.bumptech.glide.d_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject

class PricingScreenViewedEvent(
    private val userId: String,
    private val sessionInfo: MapName,
    private val tracker: AnalyticsContextTracker,
    private val mediaId: String,
    private val pricingState: PaywallVersion,
    private val priceVariation: String,
) {

    /**
     * A fixed value, sent as test_version with every view event.
     */
    private val testVersion = "Photo"

    fun send() {
        // Only the user id and map id go to Firebase, and the pricing details are added solely to
        // the JSON payload below.
        val firebaseParams = bundleOf(
            "user_id" to userId,
            "map_id" to sessionInfo.mapId,
        )

        try {
            val extraData = JSONObject()
            (tracker.primary as FirebaseAnalytics).a.zza("app_pricing_screen_viewed", firebaseParams)
            // The Firebase call above runs before any JSON work, so a JSONException thrown from
            // here on comes after that call has already been made.
            sessionInfo.putProps(extraData)
            extraData.put("test_version", testVersion)
            extraData.put("media_id", mediaId)
            // pricing_page_version comes from the PaywallVersion's version property rather than
            // from a plain string argument.
            extraData.put("pricing_page_version", pricingState.version)
            extraData.put("price_variation", priceVariation)
            d_2.m0(tracker.client as AnalyticsClient, "app_pricing_screen_viewed", extraData)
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
