/*
 * Reads feature flags kept in a preferences DataStore, turns selected keys into screen, paywall
 * and price-plan choices, and refreshes the stored flags from the network. syncFeatureFlags
 * fetches a flag map through the safe API caller and writes it with FeatureFlagsWriter. Every
 * getter reads through featureFlags, which takes one DataStore snapshot mapped by
 * AppStateFlowMapper, so getters see new values only after a sync has written them.
 */
package app.repository

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

class AppConfigRepository(
    val api: network.api.StepsApi,
    private val safeApiCall: app.auth2.SafeApiCaller,
    private val sharedPreferences: app.preferences.SharedPreferencesHelper,
    val mixpanelHelper: analytics.MixpanelHelper,
    private val ioDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    private val preferencesHelper: app.preferences.PreferencesHelper,
    private val errorManager: errorhandling.ErrorManager,
    private val json: kotlinx.serialization.json.Json
) {
    /**
     * Only a stored Boolean true counts as enabled; a missing key, a String such as "true", or any
     * other type gives false.
     */
    suspend fun isFeatureEnabled(key: String): Boolean {
        val settings = featureFlags()
        val value = settings[key]
        return value as? Boolean == true
    }

    /** The stored flags, as FeatureFlagsWriter wrote them under FEATURE_FLAGS_NAME. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun featureFlags(): Map<String, Any> {
        // The injected helpers are cast to concrete types, so another implementation would throw
        // ClassCastException here. first() takes one emission and then cancels collection, so each
        // call reads a single current snapshot rather than watching for changes.
        val prefs = preferencesHelper as app.preferences.SettingsRepository
        return kotlinx.coroutines.flow.flow<Any?> { prefs.dataStore.data.collect(app.preferences.AppStateFlowMapper(this, prefs, 1)) }
            .first() as Map<String, Any>
    }

    suspend fun syncFeatureFlags() {
        // Flags are requested as an authorized user only when a session and an access token exist
        val session = sharedPreferences as app.preferences.LoginStatePreferences
        // The user counts as authorized only if a login state exists and the stored access token
        // is neither null nor empty; this choice is passed to featureFlagsFetcher.
        val isAuthorized = session.hasLoginState() &&
            !session.preferences.getString("KEY_ACCESS_TOKEN", "").isNullOrEmpty()
        val wrapped = safeApiCall.callSafely(ioDispatcher) {
            featureFlagsFetcher(isAuthorized)
        }
        @Suppress("UNCHECKED_CAST")
        val flagsMap = (wrapped.data?.features ?: hashMapOf()) as HashMap<String, Any>

        // Returning here keeps the previously stored flags when the response brings none, rather
        // than clearing them.
        if (flagsMap.isEmpty()) return
        val prefs = preferencesHelper as app.preferences.SettingsRepository
        prefs.dataStore.edit { app.preferences.FeatureFlagsWriter(prefs, flagsMap)(it) }
    }

    suspend fun getWelcomeScreen(): app.repository.ScreenVersion {
        val key = getStringValue("mobile_welcome_screens")
        return app.repository.ScreenVersion.fromValue(key)
    }

    suspend fun getSignupScreen(): app.repository.ScreenVersion {
        val key = getStringValue("mobile_signup_screens")
        return app.repository.ScreenVersion.fromValue(key)
    }

    /** Which screen version the onboarding paywall shows. */
    suspend fun getShowPaywallOnboarding(): app.repository.ScreenVersion {
        val key = getStringValue("mobile_show_paywall_onboarding")
        return app.repository.ScreenVersion.fromValue(key)
    }

    suspend fun getStringValue(key: String): String {
        val settings = featureFlags()
        val value = settings[key]
        return if (value is String) value else ""
    }

    suspend fun getPricePlan(): com.steps.app.steps.v3.domain.model.map.PricePlan {
        val settings = featureFlags()
        val rawPlan = settings["mobile_pricing_screen_plans_prices"]
        // The stored value is used only if it is already a PricePlansResponse object; any other
        // value, or a null from toModel, falls back to a default PricePlan().
        val planResponse = rawPlan as? com.steps.app.steps.v3.data.model.apiResponse.PricePlansResponse
        if (planResponse != null) {
            val plan = planResponse.toModel()
            if (plan != null) return plan
        }
        return com.steps.app.steps.v3.domain.model.map.PricePlan()
    }

    suspend fun getPricingIteration(): app.repository.PaywallVersion {
        // A missing or unknown value, which getStringValue returns as "", falls into the else
        // branch and gets the same version as "F".
        return when (getStringValue("mobile_pricing_screen_iterations")) {
            "A" -> app.repository.PaywallVersion.OLD_SCREEN_MONTH_6_MONTH
            "B" -> app.repository.PaywallVersion.OLD_SCREEN_MONTH_YEAR
            "C" -> app.repository.PaywallVersion.NEW_SCREEN_MONTH_6_MONTH
            "D" -> app.repository.PaywallVersion.NEW_SCREEN_MONTH_YEAR
            "E" -> app.repository.PaywallVersion.ANOTHER_NEW_WITH_LIFETIME
            "F" -> app.repository.PaywallVersion.ANOTHER_NEW_WITH_LIFETIME_F
            else -> app.repository.PaywallVersion.ANOTHER_NEW_WITH_LIFETIME_F
        }
    }
}
