package app.settings

import app.analytics.HomeAnalyticsHolder
import app.context.ContextModule
import app.flags.FeatureFlags
import org.json.JSONObject

/** Crash-reporting settings: when they expire, session limits, feature flags and upload pacing. */
class Settings(
    val expiresAtMillis: Long,
    val sessionData: HomeAnalyticsHolder,
    val featureFlags: FeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)

/** Reads settings from their JSON form. */
interface SettingsParser {
    fun parse(module: ContextModule, json: JSONObject): Settings
}
