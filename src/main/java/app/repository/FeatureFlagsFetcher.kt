/*
 * Fetches feature flags for a fixed list of known keys, choosing the endpoint by authentication.
 * Signed-in users go through getFeatureFlags, and everyone else goes through getAutlsFeatureFlags
 * keyed by the Mixpanel distinct id.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.FeatureFlagsResponse

suspend fun AppConfigRepository.featureFlagsFetcher(authenticated: Boolean): FeatureFlagsResponse {
    // Both endpoints receive this same key list, so a key added here is requested on both paths.
    val flags =
        listOf(
            "mobile_auth_facebook_option",
            "mobile_pricing_screen_iterations",
            "mobile_pricing_screen_plans_prices",
            "mobile_sensitivity_before_pricing",
            "mobile_gfe_rating_popups",
            "mobile_show_subscription_item_home_menu",
            "mobile_signup_screens",
            "mobile_welcome_screens",
        )

    if (authenticated) {
        return api.getFeatureFlags(
            knownFeatures = flags,
        )
    }

    val mixpanelUserId: String = mixpanelHelper.getDistinctId2()

    return api.getAutlsFeatureFlags(
        distinctId = mixpanelUserId,
        knownFeatures = flags,
    )
}
