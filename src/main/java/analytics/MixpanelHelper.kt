package analytics

import org.json.JSONObject

/**
 * The app's Mixpanel operations; MixpanelTracker is the implementation the app builds.
 */
interface MixpanelHelper {
    fun trackPushReceived(params: Map<*, *>)

    fun setFirstSession(firstSession: Boolean)

    fun setProperty(propertyValue: Any, propertyName: String)

    /** Registers [j] as the super property [s]. */
    fun detection(j: Any?, s: String?)

    fun getDistinctId2(): String

    fun track(eventName: String, properties: JSONObject)

    suspend fun setLoginMethod(method: String)
}
