package com.bumptech.glide

import analytics.AnalyticsClient
import org.json.JSONObject

/**
 * Shared helpers that the app's code reaches under this short name (a project class, not Glide's):
 * sending analytics events.
 */
object d_2 {
    /** Sends [eventName] with [properties]. */
    @JvmStatic
    fun m0(client: AnalyticsClient, eventName: String, properties: JSONObject?) = client.track(eventName, properties)

    /** Sends [eventName] with no properties. */
    @JvmStatic
    fun l0(client: AnalyticsClient, eventName: String) = client.track(eventName, null)
}

/** Sends [eventName] with [properties] through this client. */
fun AnalyticsClient.m0(eventName: String, properties: JSONObject?) = d_2.m0(this, eventName, properties)
