// Thin class for the obfuscated helper name com.bumptech.glide.d_2; it hands on to Mixpanel and AppsFlyer.
package com.bumptech.glide

import analytics.AnalyticsClient
import android.content.Context
import com.appsflyer.AppsFlyerLib
import org.json.JSONObject

/**
 * Helpers that the app's code reaches under this short obfuscated name (not Glide's own): sending
 * analytics events to Mixpanel, through the app's AnalyticsClient, and attribution events to AppsFlyer.
 */
object d_2 {
    /** Sends [eventName] with [properties]. */
    @JvmStatic
    fun m0(client: AnalyticsClient, eventName: String, properties: JSONObject?) = client.track(eventName, properties)

    /** Sends [eventName] with no properties. */
    @JvmStatic
    fun l0(client: AnalyticsClient, eventName: String) = client.track(eventName, null)

    /** Sends [eventName] with [eventValues] to AppsFlyer. */
    @JvmStatic
    fun k0(appsFlyer: AppsFlyerLib, context: Context, eventName: String, eventValues: Map<String, Any>) =
        appsFlyer.logEvent(context, eventName, eventValues)

    /** Sends [eventName] with [eventValues] to the AppsFlyer instance. */
    @JvmStatic
    fun n0(context: Context, eventName: String, eventValues: Map<String, Any>) =
        k0(AppsFlyerLib.getInstance(), context, eventName, eventValues)
}

/** Sends [eventName] with [properties] through this client. */
fun AnalyticsClient.m0(eventName: String, properties: JSONObject?) = d_2.m0(this, eventName, properties)
