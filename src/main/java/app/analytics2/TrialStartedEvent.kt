/*
 * Reports a started trial through three calls in order: a Firebase event with purchase details, a
 * d_2.n0 call with a string map built for it, and a JSON payload of session and pricing fields
 * sent through d_2.m0. The plan length in months is mapped to a long and a short label, which feed
 * the first two calls.
 */
package app.analytics2

import analytics.AnalyticsClient
import androidx.core.os.bundleOf
import com.bumptech.glide.d_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject

class TrialStartedEvent(
    private val planMonths: Int,
    private val userId: String,
    private val sessionInfo: MapName,
    private val revenue: String,
    private val currency: String,
    private val tracker: AnalyticsContextTracker,
    private val userName: String,
    private val mediaId: String,
    private val pricingPageVersion: String,
    private val priceVariation: String,
) {

    /**
     * A fixed value, sent as test_version in the JSON payload.
     */
    private val testVersion = "Photo"

    fun send() {
        try {
            val extraData = JSONObject()
            val selectedPlan: String
            val selectedPlanShort: String
            // Only 1, 6 and 12 have labels; for example, 6 gives "6_month" and "6m". Any other
            // count, such as 3 or 0, gives an empty selectedPlan and the short label "lifetime".
            when (planMonths) {
                1 -> {
                    selectedPlan = "1_month"
                    selectedPlanShort = "1m"
                }
                6 -> {
                    selectedPlan = "6_month"
                    selectedPlanShort = "6m"
                }
                12 -> {
                    selectedPlan = "12_month"
                    selectedPlanShort = "12m"
                }
                else -> {
                    selectedPlan = ""
                    selectedPlanShort = "lifetime"
                }
            }

            // The Firebase bundle gets the short label, and mapId goes in as is, because bundleOf
            // accepts null values, unlike the map below.
            val args = bundleOf(
                "user_id" to userId,
                "map_id" to sessionInfo.mapId,
                "revenue" to revenue,
                "currency" to currency,
                "plan" to selectedPlanShort,
            )

            (tracker.primary as FirebaseAnalytics).a.zza("app_pricing_screen_trial_started", args)

            // The map is typed String to String, so the nullable mapId is turned into an empty
            // string with orEmpty. trial_period gets the long label, which is empty for unlisted
            // plan lengths.
            val branchArgs = mapOf<String, String>(
                "map_id" to sessionInfo.mapId.orEmpty(),
                "map_name" to sessionInfo.mapId.orEmpty(),
                "user_id" to userId,
                "user_name" to userName,
                "trial_period" to selectedPlan,
            )

            d_2.n0(tracker.context, "app_branch_trial_started", branchArgs)
            sessionInfo.putProps(extraData)
            extraData.put("test_version", testVersion)
            extraData.put("media_id", mediaId)
            extraData.put("pricing_page_version", pricingPageVersion)
            extraData.put("price_variation", priceVariation)
            d_2.m0(tracker.client as AnalyticsClient, "app_pricing_screen_trial_started", extraData)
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
